/*
 * A single callback for failures; SocketConnect calls it from its reader thread.
 */
package com.renvenix.golo3.socket.connect;

/** Told when a connection fails or breaks; info is a text (String) or null. */
public interface IConnectErrorListener {
	void connectException(int type, Object info);
}
