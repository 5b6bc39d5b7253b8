/*
 * Listeners are added for one code or an array of codes and removed the same way;
 * doMsgListenerProcess routes a reply by its code.
 */
package com.renvenix.golo3.socket.message;

/** Keeps message listeners by command code (hex text) and hands each reply to its listener. */
public interface IMsgListenerContainer {
	int addMsgListener(String[] cmdCode, IMsgListener listener);

	int addMsgListener(String cmdCode, IMsgListener listener);

	int removeMsgListener(String[] cmdCode);

	int removeMsgListener(String cmdCode);

	void doMsgListenerProcess(Msg msg);
}
