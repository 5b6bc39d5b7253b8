/*
 * Keeps one static set of request codes shared by all callers, with every method synchronized on
 * the class so that checks and changes never interleave.
 */
package com.renvenix.x431pro.activity.golo.others;

import java.util.HashSet;
import java.util.Set;

/**
 * The golo list requests in flight, by request code: a locked code is not requested again
 * (requestCodeWithLock) until its result releases it.
 */
public class AsyLock {
	/**
	 * Static, so a lock outlives any one page until it is removed; adding a code twice keeps a
	 * single entry, so one removal frees it.
	 */
	private static final Set<Integer> locks = new HashSet<Integer>();

	public static synchronized void putAsyLock(int requestCode) {
		locks.add(requestCode);
	}

	public static synchronized void removeAsyLock(int requestCode) {
		locks.remove(requestCode);
	}

	public static synchronized boolean isLocked(int requestCode) {
		return locks.contains(requestCode);
	}
}
