/*
 * Keeps one TCP socket to the golo connector. connect releases any earlier socket, opens a new one
 * and starts a daemon reader thread; send writes under the object lock; release closes the socket
 * so the reader stops. The reader finds the 55 AA marker, reads the rest of the 9-byte head, sizes
 * the frame from the pack length and passes the frame to the input listener. A read failure that
 * release did not cause is reported to the error listener and closes the socket.
 */
package com.renvenix.golo3.socket.connect;

import com.renvenix.golo3.tools.GoloLog;
import com.renvenix.golo3.tools.StateCode;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * The TCP link to the golo connector: parameters[0] is its address and parameters[1] its port.
 * A reader thread cuts the input into frames (55 AA, addr, pack length, counter, command, body,
 * one check byte) and hands each whole frame to the input listener.
 */
public class SocketConnect implements IConnect {
	private static final String TAG = "SocketConnect";

	private final int connTimeout;
	private final int recvTimeout;
	private IConnectInputListener inputListener;
	private IConnectErrorListener errorListener;
	private Socket socket;
	private OutputStream out;
	private String host;
	private int port;
	/**
	 * Set by release and cleared by a successful connect; volatile so the reader thread sees the
	 * change.
	 */
	private volatile boolean released;

	/** Both times in milliseconds; 0 waits without limit. */
	public SocketConnect(int connTimeout, int recvTimeout) {
		this.connTimeout = connTimeout;
		this.recvTimeout = recvTimeout;
	}

	@Override
	public void setConnectInputListener(IConnectInputListener listener) {
		inputListener = listener;
	}

	@Override
	public void setConnectErrorListener(IConnectErrorListener listener) {
		errorListener = listener;
	}

	@Override
	public synchronized int send(byte[] data) {
		if (out == null) {
			return CONNECT_FAIL;
		}
		try {
			out.write(data);
			out.flush();
			return CONNECT_SUCCESS;
		} catch (IOException e) {
			GoloLog.e(TAG, "send", e);
			return CONNECT_FAIL;
		}
	}

	@Override
	public int connect(String[] parameters) {
		// The old socket is closed first, which ends its reader thread.
		release();
		try {
			host = parameters[0];
			// A null or short array and a non-numeric port all end up in this catch.
			port = Integer.parseInt(parameters[1]);
		} catch (RuntimeException e) {
			return CONNECT_ERROR_PARAMENTER_INVALID;
		}
		Socket s = new Socket();
		try {
			s.connect(new InetSocketAddress(host, port), connTimeout);
			// The receive timeout only wakes blocked reads; a timeout on the first marker byte
			// lets the reader check released again.
			s.setSoTimeout(recvTimeout);
		} catch (SocketTimeoutException e) {
			return CONNECT_ERROR_TIMEOUT;
		} catch (UnknownHostException e) {
			return CONNECT_ERROR_HOST_INVALID;
		} catch (IOException e) {
			GoloLog.e(TAG, "connect " + host + ":" + port, e);
			return CONNECT_ERROR_HOST_INVALID;
		}
		final Socket connected = s;
		final DataInputStream in;
		try {
			in = new DataInputStream(s.getInputStream());
			out = s.getOutputStream();
		} catch (IOException e) {
			return CONNECT_ERROR_GET_STREAM_INVALID;
		}
		// Published only after both streams exist, so isValid stays false after a partial connect.
		socket = s;
		released = false;
		Thread reader = new Thread("golo-socket-reader") {
			public void run() {
				read(connected, in);
			}
		};
		reader.setDaemon(true);
		reader.start();
		return CONNECT_SUCCESS;
	}

	private void read(Socket s, DataInputStream in) {
		try {
			while (!released) {
				byte[] head = new byte[9];
				try {
					// Resynchronises on the 55 AA start marker.
					head[0] = in.readByte();
					if (head[0] != 0x55) {
						continue;
					}
				} catch (SocketTimeoutException e) {
					continue;
				}
				// A wrong second byte drops both bytes, and the search restarts with the next
				// byte.
				head[1] = in.readByte();
				if (head[1] != (byte) 0xaa) {
					continue;
				}
				// From here on, a receive timeout is an IOException like any other and ends the
				// reader.
				in.readFully(head, 2, 7);
				// Big-endian: for example, bytes 0x00 0x05 give 5, so after the 3 bytes of counter
				// and command there are 2 body bytes, and the frame is 9 + 2 + 1 = 12 bytes.
				// Values below 3 give no body.
				int packLength = ((head[4] & 0xff) << 8) | (head[5] & 0xff);
				// The pack length counts counter and command (3 bytes) and the body; a check byte
				// follows.
				byte[] frame = new byte[9 + Math.max(packLength - 3, 0) + 1];
				System.arraycopy(head, 0, frame, 0, 9);
				in.readFully(frame, 9, frame.length - 9);
				if (inputListener != null) {
					inputListener.receive(frame);
				}
			}
		} catch (IOException e) {
			// A failure that comes after release is expected and is not reported.
			if (!released && errorListener != null) {
				errorListener.connectException(StateCode.SOCKET_READ_DATA_FIAL, "read from golo connector fail: " + e);
			}
			try {
				s.close();
			} catch (IOException e2) {
				GoloLog.e(TAG, "close", e2);
			}
		}
	}

	@Override
	public boolean checkConnect(String[] parameters) {
		// True only while the link is up and the parameters name the same host and port, compared
		// as text; for example, "8080" matches but "08080" does not.
		return isValid() && parameters != null && parameters.length > 1 && parameters[0].equals(host)
				&& parameters[1].equals(String.valueOf(port));
	}

	@Override
	public synchronized void release() {
		// Set before closing, so the reader's failure on the closed socket is not reported.
		released = true;
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				GoloLog.e(TAG, "release", e);
			}
		}
		socket = null;
		out = null;
	}

	@Override
	public boolean isValid() {
		Socket s = socket;
		// The field is read once into a local, because release may clear it at the same time.
		return s != null && s.isConnected() && !s.isClosed() && !released;
	}

	/** The heartbeat's check: 0 while the link stands, -1 once it is closed or broken. */
	public int isConnect() {
		return isValid() ? CONNECT_SUCCESS : CONNECT_FAIL;
	}
}
