/*
 * Relays hex text between a local socket and the link behind IPhysics. The constructor stops
 * whichever relay the static current names and then binds NAME, so one relay at a time holds the
 * name. run loops on accept and gives each new connection a fresh LocalSocketAcceptThread,
 * stopping the one before, so send reaches only the newest client. stopThread serves both the
 * owner and a newer relay: it ends the loop, the client thread and the server.
 */
package com.renvenix.physics.utils;

import android.net.LocalServerSocket;
import android.net.LocalSocket;

import com.renvenix.physics.impl.IPhysics;

import java.io.IOException;

/**
 * The local socket server that relays the diagnosis engine to the link: each client that connects
 * to NAME gets a LocalSocketAcceptThread (hex lines in, written to the link), and send hands each
 * device frame to the latest client as one hex line. Only one server can hold the name, so the
 * link started last takes the relay over.
 */
public class LocalServerSocketThread extends Thread {
	private static final String TAG = "LocalServerSocketThread";
	public static final String NAME = "com.renvenix.diagnose.localsocket";
	/**
	 * The relay registered as holding NAME; read and written only under the class lock.
	 */
	private static LocalServerSocketThread current = null;

	private final IPhysics mIPhysics;
	private LocalServerSocket mServer;
	private LocalSocketAcceptThread mActiveSocketThread;
	private volatile boolean isStop = false;

	/** Binds the name at once, taking it over from the relay that held it. */
	public LocalServerSocketThread(IPhysics iPhysics) {
		super(TAG);
		mIPhysics = iPhysics;
		setDaemon(true);
		synchronized (LocalServerSocketThread.class) {
			if (current != null) {
				// Closing the old server first frees the name, so the bind below can take it.
				current.stopThread();
			}
			current = this;
			try {
				// If the bind fails, mServer stays null and run returns at once.
				mServer = new LocalServerSocket(NAME);
			} catch (IOException e) {
				MLog.e(TAG, "bind " + NAME + ": " + e);
			}
		}
	}

	@Override
	public void run() {
		if (mServer == null) {
			return;
		}
		while (!isStop) {
			try {
				LocalSocket socket = mServer.accept();
				// The instance lock keeps this swap from interleaving with stopActiveSocketThread
				// called from another thread.
				synchronized (this) {
					stopActiveSocketThread();
					mActiveSocketThread = new LocalSocketAcceptThread(socket, mIPhysics);
					mActiveSocketThread.setDaemon(true);
					mActiveSocketThread.start();
				}
			} catch (IOException e) {
				MLog.d(TAG, "accept end: " + e);
				break;
			}
		}
	}

	/** True while this relay holds the name. */
	public boolean holdsName() {
		synchronized (LocalServerSocketThread.class) {
			return current == this;
		}
	}

	/** Sends one device frame (hex text) to the connected client, if there is one. */
	public void send(String command) {
		LocalSocketAcceptThread active = mActiveSocketThread;
		if (active != null) {
			active.send(command);
		}
	}

	/** Stops the connected client's thread; the server keeps accepting. */
	public synchronized void stopActiveSocketThread() {
		if (mActiveSocketThread != null) {
			mActiveSocketThread.stopThread();
			mActiveSocketThread = null;
		}
	}

	/** Stops the client's thread and the server, which frees the name. */
	public void stopThread() {
		// Set first, so the loop leaves instead of accepting again.
		isStop = true;
		stopActiveSocketThread();
		synchronized (LocalServerSocketThread.class) {
			// An older relay that stops after being replaced must not clear the registration of
			// the relay that took over.
			if (current == this) {
				current = null;
			}
			if (mServer != null) {
				try {
					mServer.close();
				} catch (IOException e) {
					MLog.e(TAG, "close: " + e);
				}
			}
		}
	}
}
