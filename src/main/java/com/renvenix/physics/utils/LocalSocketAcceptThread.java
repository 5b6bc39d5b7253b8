/*
 * Bridges a local socket to the device link. run() reads newline-terminated hex strings from the
 * socket, converts each to bytes and writes them to the IPhysics output stream, and send() writes
 * text lines back to the socket. The loop ends when stopThread() sets the stop flag, or when the
 * socket reports it is disconnected after end of input. isStop is read and written only through
 * synchronized methods, so a stop request from another thread is seen by the loop.
 */
package com.renvenix.physics.utils;

import android.net.LocalSocket;

import com.renvenix.physics.impl.IPhysics;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class LocalSocketAcceptThread extends Thread {

	private static String TAG = "LocalSocketAcceptThread";

	private boolean isStop;
	LocalSocket mConnect;
	IPhysics mIPhysics;

	public LocalSocketAcceptThread(LocalSocket connect,IPhysics ipy) {
		this.mConnect = connect;
		isStop = false;
		this.mIPhysics = ipy;
	}

	@Override
	public void run() {
		InputStream mInput;
		try {
			mInput = mConnect.getInputStream();
			BufferedReader mReader = new BufferedReader(new InputStreamReader(mInput));
			MLog.d(TAG, "read data loop");
			while (!getStopFlag()) {
				// read a hex command line from the local socket
				try {
					MLog.d(TAG, "get command start");
					String ssCommand = mReader.readLine();
					MLog.d(TAG, "get sucess command=" + ssCommand);
					if (ssCommand != null) {

						// Write data to the device output stream
						byte[] sendCommand = ByteHexHelper.hexStringToBytes(ssCommand);
						write(sendCommand, sendCommand.length);

					} else {
						// readLine returns null at end of input. The loop ends only if the socket
						// is no longer connected; otherwise it polls again after 10 ms.
						if (mConnect != null && !mConnect.isConnected()) {
							MLog.d(TAG, "mConnect is  unConnected");
							break;
						}
						try {
							Thread.sleep(10);
							continue;
						} catch (InterruptedException e) {
							e.printStackTrace();
							continue;
						}
					}
				} catch (IOException e) {
					// A read failure is logged, and the loop keeps retrying until the stop flag is
					// set.
					e.printStackTrace();
					MLog.d(TAG, "get command IOException");
				}
			}

		} catch (IOException e1) {
			e1.printStackTrace();
		}

	}

	private synchronized boolean getStopFlag() {
		return isStop;
	}

	public synchronized void stopThread() {
		try {
			MLog.d(TAG, "connect is close");
			if (mConnect != null && mConnect.isConnected()) {
				mConnect.getInputStream().close();
				mConnect.getOutputStream().close();
				mConnect.close();
			}
			// Cleared so that send() writes nothing after the thread is stopped.
			mConnect = null;
		} catch (IOException e) {
			e.printStackTrace();
		}
		isStop = true;
	}

	public void send(String sendBuf) {
		if (mConnect != null) {
			try {
				// A new writer wraps the socket stream on each call. The added newline lets the
				// peer read the text as one line.
				BufferedWriter mWriter = new BufferedWriter(new OutputStreamWriter(mConnect.getOutputStream()));
				mWriter.write(sendBuf);
				mWriter.newLine();
				mWriter.flush();
				MLog.d(TAG, "send sucess command=" + sendBuf);
			} catch (IOException e) {
				e.printStackTrace();
				MLog.d(TAG, "send fail command=" + sendBuf);
			}
		}
	}

	private void write(byte[] buffer, int bytes) {
		try {
			if (mIPhysics != null) {
				OutputStream os = mIPhysics.getOutputStream();
				if (os != null) {
					os.write(buffer, 0, bytes);
				}
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
