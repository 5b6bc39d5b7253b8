package com.renvenix.physics.utils;

/** Byte and hex-text helpers of the link: device frames travel as lower-case hex text. */
public class ByteHexHelper {

	/** The first len bytes of src (none for a negative len). */
	public static byte[] cutOutByte(byte[] src, int len) {
		byte[] out = new byte[Math.max(len, 0)];
		System.arraycopy(src, 0, out, 0, out.length);
		return out;
	}

	public static byte[] getMergeBytes(byte[] first, byte[] second) {
		byte[] out = new byte[first.length + second.length];
		System.arraycopy(first, 0, out, 0, first.length);
		System.arraycopy(second, 0, out, first.length, second.length);
		return out;
	}

	/** Two lower-case hex digits a byte: {0x55, (byte) 0xaa} gives "55aa". */
	public static String bytesToHexString(byte[] src) {
		StringBuilder sb = new StringBuilder();
		if (src != null) {
			for (byte b : src) {
				sb.append(Character.forDigit((b >> 4) & 0x0f, 16)).append(Character.forDigit(b & 0x0f, 16));
			}
		}
		return sb.toString();
	}

	/** "55AA" or "55aa" gives {0x55, (byte) 0xaa}; null or blank text gives no bytes. */
	public static byte[] hexStringToBytes(String hex) {
		if (hex == null) {
			return new byte[0];
		}
		hex = hex.trim();
		byte[] out = new byte[hex.length() / 2];
		for (int i = 0; i < out.length; i++) {
			out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return out;
	}

	/** A frame's length field, four hex digits high byte first: "0102" gives 258. */
	public static int intPackLength(String hex) {
		return Integer.parseInt(hex, 16);
	}
}
