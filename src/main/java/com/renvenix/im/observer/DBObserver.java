/*
 * Callbacks that tell screens to reload after changes to the chat database.
 */
package com.renvenix.im.observer;

/**
 * Told of changes to the chat database (ChatManager, GoloDBManager). refresh's list type: 1
 * orders, 2 bound customers, 4 follows, 8 friends.
 */
public interface DBObserver {
    void change();

    void reshAllList();

    void refresh(int listtype);
}
