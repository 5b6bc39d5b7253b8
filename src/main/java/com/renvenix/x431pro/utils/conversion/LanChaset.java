/*
 * Maps a language code to a Java charset name by case-insensitive comparison, so "jp" and "JA"
 * both give SHIFT_JIS. Null and any unlisted code fall back to windows-1252.
 */
package com.renvenix.x431pro.utils.conversion;

import java.util.Locale;

/** The character set of a vehicle software's text file for a language code (its INI_xx suffix). */
public class LanChaset {

	public static String getChaset(String lan) {
		// Locale.ENGLISH keeps the upper-casing the same whatever the device language.
		String code = lan == null ? "" : lan.toUpperCase(Locale.ENGLISH);
		if (code.equals("CN") || code.equals("ZH")) {
			return "GB2312";
		} else if (code.equals("TW") || code.equals("HK")) {
			return "BIG5";
		} else if (code.equals("JP") || code.equals("JA")) {
			return "SHIFT_JIS";
		} else if (code.equals("KO") || code.equals("KR")) {
			return "EUC-KR";
		} else if (code.equals("RU")) {
			return "windows-1251";
		} else if (code.equals("PL") || code.equals("CS") || code.equals("CZ") || code.equals("HU")) {
			return "windows-1250";
		} else if (code.equals("GR") || code.equals("EL")) {
			return "windows-1253";
		} else if (code.equals("TR")) {
			return "windows-1254";
		}
		return "windows-1252";
	}
}
