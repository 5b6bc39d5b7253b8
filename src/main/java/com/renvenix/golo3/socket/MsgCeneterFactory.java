/*
 * Builds the shared message center, starts it on a new background thread, and returns it before
 * that start finishes; destroy stops the most recently built center.
 */
package com.renvenix.golo3.socket;

import com.renvenix.golo3.socket.connect.IConnectErrorListener;

public class MsgCeneterFactory {

	private static SocketMsgCenter socketMsgCenter = null;

	public synchronized static SocketMsgCenter createMsgCenter(final String[] info ,
			IConnectErrorListener connErroListerner , int connTimeout, int recvTimeout) {
		socketMsgCenter = SocketMsgCenter.builder(connErroListerner,connTimeout,recvTimeout);

		new Thread() {
			public void run() {
				socketMsgCenter.start(info);
			};
		}.start();

		return socketMsgCenter;
	}

	public static void destroy(){
		socketMsgCenter.stop();
	}
}
