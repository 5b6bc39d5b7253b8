/*
 * Serializable wrapper around a String-to-String HashMap. Callers fill the map in place through
 * getMap.
 */
package com.renvenix.x431pro.module.diagnose.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** A map that can travel in a Bundle: the vehicle software's texts with their translations. */
public class SerializableMap implements Serializable {
	private static final long serialVersionUID = 1L;
	private Map<String, String> map = new HashMap<String, String>();

	/**
	 * Returns the held map itself, so entries put through it are what gets serialized.
	 */
	public Map<String, String> getMap() {
		return map;
	}

}
