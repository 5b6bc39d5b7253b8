/*
 * IMsgListenerContainer.doMsgListenerProcess calls msgProcess with each reply whose code the
 * listener was added under.
 */
package com.renvenix.golo3.socket.message;

/** Gets a reply whose command code it was registered under. */
public interface IMsgListener {
	void msgProcess(Msg msg);
}
