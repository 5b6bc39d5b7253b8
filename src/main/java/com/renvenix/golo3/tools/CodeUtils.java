package com.renvenix.golo3.tools;

/**
 * Byte helpers of the golo socket frames: hex text for logs and listener keys, and the two-byte
 * pack length of a frame head.
 */
public class CodeUtils {

	/** Two lower-case hex digits a byte, e.g. {0x2f, 0x09} gives "2f09"; null gives "". */
	public static String bytesToHexString(byte[] src) {
		StringBuilder sb = new StringBuilder();
		if (src != null) {
			for (byte b : src) {
				sb.append(Character.forDigit((b >> 4) & 0x0f, 16)).append(Character.forDigit(b & 0x0f, 16));
			}
		}
		return sb.toString();
	}

	/** The pack length, high byte first: {0x01, 0x02} gives 258. */
	public static int getPackageLength(byte[] packLength) {
		return ((packLength[0] & 0xff) << 8) | (packLength[1] & 0xff);
	}
}
