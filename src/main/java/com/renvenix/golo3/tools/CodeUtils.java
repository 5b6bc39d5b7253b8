/*
 * Thin wrappers over ByteHexHelper that give the socket code fixed results: hex text that is never
 * null, and the frame head's length bytes as an int.
 */
package com.renvenix.golo3.tools;

import com.renvenix.diagnosemodule.utils.ByteHexHelper;

/**
 * Byte helpers of the golo socket frames: hex text for logs and listener keys, and the two-byte
 * pack length of a frame head (the work is ByteHexHelper's).
 */
public class CodeUtils {

	/** Two lower-case hex digits a byte, e.g. {0x2f, 0x09} gives "2f09"; null gives "". */
	public static String bytesToHexString(byte[] src) {
		String hex = ByteHexHelper.bytesToHexString(src);
		// Callers may append or compare the result without a null check.
		return hex == null ? "" : hex;
	}

	/** The pack length, high byte first: {0x01, 0x02} gives 258. */
	public static int getPackageLength(byte[] packLength) {
		return ByteHexHelper.intPackLength(packLength);
	}
}
