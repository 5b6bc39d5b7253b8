/*
 * A single callback that receives the chat login state as an int code.
 */
package com.renvenix.im.observer;

/** Told of the chat login: 0 logged in, 2 ended because the account logged in elsewhere. */
public interface LoginStatusObserver {
    void loginChange(int statues);
}
