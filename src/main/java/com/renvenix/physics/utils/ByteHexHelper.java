/*
 * Static adapters over the diagnosis module's ByteHexHelper that turn its null results into empty
 * values.
 */
package com.renvenix.physics.utils;

/**
 * Byte and hex-text helpers of the link: device frames travel as lower-case hex text. The work is
 * the diagnosis module's ByteHexHelper; here no text (null) reads as no bytes and the reverse.
 */
public class ByteHexHelper {

	/** The first len bytes of src (none for a negative len). */
	public static byte[] cutOutByte(byte[] src, int len) {
		// A negative len gives an empty array; a len larger than src makes arraycopy throw
		// IndexOutOfBoundsException.
		byte[] out = new byte[Math.max(len, 0)];
		System.arraycopy(src, 0, out, 0, out.length);
		return out;
	}

	/**
	 * Merging, including any handling of null, is left wholly to byteMerger.
	 */
	public static byte[] getMergeBytes(byte[] first, byte[] second) {
		return com.renvenix.diagnosemodule.utils.ByteHexHelper.byteMerger(first, second);
	}

	/** Two lower-case hex digits a byte: {0x55, (byte) 0xaa} gives "55aa"; null gives "". */
	public static String bytesToHexString(byte[] src) {
		String hex = com.renvenix.diagnosemodule.utils.ByteHexHelper.bytesToHexString(src);
		// A null result from the module becomes the empty string, so callers can concatenate it
		// without checks.
		return hex == null ? "" : hex;
	}

	/** "55AA" or "55aa" gives {0x55, (byte) 0xaa}; null or text that is no hex gives no bytes. */
	public static byte[] hexStringToBytes(String hex) {
		byte[] out = com.renvenix.diagnosemodule.utils.ByteHexHelper.hexStringToBytes(hex);
		// A null result becomes a zero-length array, so this method never returns null.
		return out == null ? new byte[0] : out;
	}

	/** A frame's length field, four hex digits high byte first: "0102" gives 258. */
	public static int intPackLength(String hex) {
		return com.renvenix.diagnosemodule.utils.ByteHexHelper.intPackLength(hex);
	}
}
