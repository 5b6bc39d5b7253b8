/*
 * Static conversions between bytes, hex text and two-byte lengths, with no state.
 */
package com.renvenix.diagnosemodule.utils;

/**
 * Byte and hex-string helpers for the page packets and connector frames. Hex strings are written
 * in lower case and read in either case; a length field is two bytes, high byte first.
 */
public class ByteHexHelper {

	public static String bytesToHexString(byte[] src) {
		if (src == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(src.length * 2);
		for (byte b : src) {
			// Masking after the shift keeps a negative byte to two digits: (byte) 0xF3 gives "f3",
			// not a sign-extended value.
			sb.append(Character.forDigit((b >> 4) & 0x0f, 16)).append(Character.forDigit(b & 0x0f, 16));
		}
		return sb.toString();
	}

	/** A hex string of odd length or with other characters gives null. */
	public static byte[] hexStringToBytes(String hex) {
		if (hex == null) {
			return null;
		}
		// Whitespace around the text is dropped before the length check, so " 0a1b " gives two
		// bytes.
		hex = hex.trim();
		if (hex.length() % 2 != 0) {
			return null;
		}
		byte[] out = new byte[hex.length() / 2];
		for (int i = 0; i < out.length; i++) {
			int hi = Character.digit(hex.charAt(2 * i), 16);
			int lo = Character.digit(hex.charAt(2 * i + 1), 16);
			if (hi < 0 || lo < 0) {
				return null;
			}
			out[i] = (byte) ((hi << 4) | lo);
		}
		return out;
	}

	/** The value of a two-byte length field given as four hex characters ("0006" gives 6). */
	public static int intPackLength(String hexLength) {
		// Throws NumberFormatException on text that is not hex; the whole string is read, not just
		// four characters.
		return Integer.parseInt(hexLength, 16);
	}

	/** The value of a two-byte length field, high byte first. */
	public static int intPackLength(byte[] length) {
		// Masking each byte keeps values at or above 0x80 positive: {0x01, 0x90} gives 400.
		return ((length[0] & 0xff) << 8) | (length[1] & 0xff);
	}

	/** A length as a two-byte field in four hex characters (6 gives "0006"). */
	public static String packLength(int length) {
		// Only the low 16 bits are kept, so 70000 gives "1170" and -1 gives "ffff".
		return String.format("%04x", length & 0xffff);
	}

	public static byte[] byteMerger(byte[] first, byte[] second) {
		byte[] merged = new byte[first.length + second.length];
		System.arraycopy(first, 0, merged, 0, first.length);
		System.arraycopy(second, 0, merged, first.length, second.length);
		return merged;
	}

	public static byte intToHexByte(int value) {
		// Keeps only the low 8 bits: 300 gives 44.
		return (byte) value;
	}

	public static int byteToInt(byte b) {
		return b & 0xff;
	}
}
