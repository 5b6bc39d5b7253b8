/*
 * A one-slot flag guarded by this object's monitor. putData sets the flag and wakes waiters, and
 * getData consumes it, so one put answers one get even if the put came first.
 */
package com.renvenix.physics.utils;

/**
 * Hands a device reply from the reader thread to the writer that waits for it: the reader calls
 * putData once a whole reply is in (IPhysics.getCommand holds it), the writer waits in getData.
 */
public class Bridge {
	private boolean hasData = false;

	public synchronized void putData() {
		hasData = true;
		notifyAll();
	}

	/** Waits up to timeout ms for a reply; true if one came, and the reply is taken. */
	public synchronized boolean getData(long timeout) throws InterruptedException {
		long end = System.currentTimeMillis() + timeout;
		while (!hasData && System.currentTimeMillis() < end) {
			// wait may return early, so the loop rechecks both the flag and the deadline; the
			// floor of 1 ms avoids wait(0), which would wait with no limit.
			wait(Math.max(1, end - System.currentTimeMillis()));
		}
		boolean got = hasData;
		hasData = false;
		return got;
	}
}
