/*
 * Null-tolerant string tests. isNumber takes no sign, decimal point or spaces, so "-1", "1.5" and
 * " 1" all fail.
 */
package com.renvenix.x431pro.utils;

/** String checks. */
public class StringUtils {

	/** null or "". */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/** One or more decimal digits and nothing else. */
	public static boolean isNumber(String str) {
		return str != null && str.matches("\\d+");
	}
}
