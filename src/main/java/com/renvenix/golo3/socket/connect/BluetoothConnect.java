/*
 * Implements the IConnect connection contract without any behavior: the listener setters and
 * release do nothing, send and connect always return 0, and checkConnect and isValid always return
 * false.
 */
package com.renvenix.golo3.socket.connect;

public class BluetoothConnect implements IConnect {

	@Override
	public void setConnectInputListener(IConnectInputListener listener) {

	}

	@Override
	public void setConnectErrorListener(IConnectErrorListener listener) {

	}

	@Override
	public int send(byte[] data) {
		return 0;
	}

	@Override
	public int connect(String[] parameters) {
		return 0;
	}

	@Override
	public boolean checkConnect(String[] parameters) {
		return false;
	}

	@Override
	public void release() {

	}

	@Override
	public boolean isValid() {
		return false;
	}

}
