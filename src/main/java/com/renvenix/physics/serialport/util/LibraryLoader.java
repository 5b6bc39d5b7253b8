/*
 * A thin wrapper over System.loadLibrary; a missing library throws UnsatisfiedLinkError to the
 * caller.
 */
package com.renvenix.physics.serialport.util;

/** Loads a native library of the link by its short name (crp_serialport is libcrp_serialport.so). */
public class LibraryLoader {

	public static void load(String libName) {
		System.loadLibrary(libName);
	}
}
