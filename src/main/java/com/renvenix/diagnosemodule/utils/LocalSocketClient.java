/*
 * One worker thread polls a shared queue. For each command it drops leftover lines, writes the
 * command, waits for one reply line and passes that line to CToJava. The socket, the queue and the
 * flash-code flag are static. setFlashCode, setMaxWaitTime and offerLogPackage therefore work from
 * any thread without a reference to the worker.
 */
package com.renvenix.diagnosemodule.utils;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import com.mibevik.expedition.cto.CToJava;
import com.renvenix.physics.utils.MLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The diagnosis engine's side of the connector link: each command CToJava queues goes as one hex
 * line to the local socket of the link, and the one hex line that comes back (null after the wait
 * time) is handed to CToJava, which is woken. In flash-code mode a line is read with no command.
 */
public class LocalSocketClient extends Thread {
	private static final String TAG = "LocalSocketClient";
	private static final String NAME = "com.renvenix.diagnose.localsocket";
	private static final int DEFAULT_TIMEOUT = 20 * 1000;
	private static LocalSocket client = null;
	private static ConcurrentLinkedQueue<String> commandQueue = new ConcurrentLinkedQueue<String>();
	private static volatile boolean flashCode = false;
	private volatile boolean stop = false;
	private BufferedReader reader;

	public static void setFlashCode(boolean state) {
		flashCode = state;
	}

	/**
	 * Affects only the socket open now; connect sets DEFAULT_TIMEOUT again on any new socket.
	 */
	public static void setMaxWaitTime(int maxTimeout) {
		LocalSocket socket = client;
		if (socket != null) {
			try {
				socket.setSoTimeout(maxTimeout);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static void offerLogPackage(String command) {
		commandQueue.offer(command);
	}

	/** Connects to the link's local socket; false when nothing listens there. */
	public boolean connect() {
		LocalSocket socket = new LocalSocket();
		try {
			socket.connect(new LocalSocketAddress(NAME));
			socket.setSoTimeout(DEFAULT_TIMEOUT);
			reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
			client = socket;
			return true;
		} catch (IOException e) {
			MLog.d(TAG, "connect failed: " + e);
			client = null;
			return false;
		}
	}

	@Override
	public void run() {
		// A socket left from an earlier connect is reused without connecting again.
		if (client == null && !connect()) {
			return;
		}
		while (!stop) {
			String command = commandQueue.poll();
			if (command != null) {
				dropStaleLines();
				// A failed send is still answered, with null, so the waiting side is woken rather
				// than left waiting.
				answer(send(command) ? recv() : null);
			} else if (flashCode) {
				answer(recv());
			} else {
				try {
					// With nothing queued and flash-code mode off, the thread sleeps 10 ms between
					// polls; an interrupt ends the loop.
					Thread.sleep(10);
				} catch (InterruptedException e) {
					break;
				}
			}
		}
		close();
	}

	public void stopThread() {
		stop = true;
		commandQueue.clear();
		// Closing the socket makes a blocked readLine fail. recv then gives null, that null is
		// answered, and the loop sees stop.
		close();
	}

	private static void answer(String line) {
		// unlock sits in finally, so a throwing setter never leaves the lock held.
		CToJava.commandWaitLock.lock();
		try {
			CToJava.setBluetooth_command(line);
			CToJava.notReceiverCommand.signal();
		} finally {
			CToJava.commandWaitLock.unlock();
		}
	}

	// a reply that came after its command had timed out must not answer the next command
	private void dropStaleLines() {
		try {
			while (reader.ready()) {
				reader.readLine();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private boolean send(String command) {
		try {
			OutputStream out = client.getOutputStream();
			out.write((command + "\n").getBytes("US-ASCII"));
			out.flush();
			return true;
		} catch (IOException e) {
			MLog.d(TAG, "send failed: " + command);
			return false;
		}
	}

	private String recv() {
		try {
			// A read timeout arrives as an IOException and gives null, the same as a closed
			// stream.
			return reader.readLine();
		} catch (IOException e) {
			return null;
		}
	}

	private void close() {
		LocalSocket socket = client;
		// The static field is cleared before closing, so setMaxWaitTime and run see no socket.
		client = null;
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
