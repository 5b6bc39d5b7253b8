/*
 * SocketConnect calls this on its reader thread, so no further input is read until receive
 * returns.
 */
package com.renvenix.golo3.socket.connect;

import java.io.IOException;

/** Gets each frame that arrives on a connection, one whole frame a call. */
public interface IConnectInputListener {
	void receive(byte[] b) throws IOException;
}
