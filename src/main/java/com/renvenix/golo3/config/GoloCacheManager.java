/*
 * Holds one process-wide list of event listeners, handed out by reference, so callers add to,
 * remove from and clear it directly.
 */
package com.renvenix.golo3.config;

import java.util.List;
import java.util.Vector;

/**
 * The golo modules' cache of event listeners; logging out of chat clears it
 * (MessageLoginManager.logout).
 */
public class GoloCacheManager {
	/**
	 * A Vector synchronizes single calls, but iterating while others change the list needs a lock
	 * on the list itself.
	 */
	private static final List<Object> eventListeners = new Vector<Object>();

	public static List<Object> getEventListeners() {
		return eventListeners;
	}
}
