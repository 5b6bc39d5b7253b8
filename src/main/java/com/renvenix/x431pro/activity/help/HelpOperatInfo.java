/*
 * A static map guarded by the class lock; it lives as long as the process, so the remembered
 * values are gone after a restart.
 */
package com.renvenix.x431pro.activity.help;

import java.util.HashMap;
import java.util.Map;

/**
 * What the help screens leave open (a section title, a question number), kept for the next visit
 * while the program runs. An unknown name reads as "".
 */
public class HelpOperatInfo {
	private static final Map<String, String> infos = new HashMap<String, String>();

	public static synchronized String readInfo(String name) {
		String value = infos.get(name);
		return value == null ? "" : value;
	}

	public static synchronized boolean WriteInfo(String name, String value) {
		infos.put(name, value);
		// Always returns true; a second write under the same name replaces the value.
		return true;
	}
}
