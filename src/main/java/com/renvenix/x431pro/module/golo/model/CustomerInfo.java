/*
 * Shared helpers for the golo people lists, plus status and unread values that subclasses
 * override.
 */
package com.renvenix.x431pro.module.golo.model;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Base of the people in the golo lists (bound customers, followed devices): the online status
 * and unread count the list titles and badges add up (a row without them is offline, none unread).
 */
public class CustomerInfo {

	/** A value the server really sent: not null, not empty and not the text "null". */
	public static boolean isNotNull(String value) {
		// For example, "NULL" gives false because the comparison ignores case, while " " gives
		// true.
		return value != null && value.length() > 0 && !"null".equalsIgnoreCase(value);
	}

	/**
	 * The index letter of a name: its first letter in capitals, the first letter of the pinyin of
	 * a Chinese first character, or "#" for anything else (no name, a digit, a sign).
	 */
	public static String getSortLetter(String name) {
		if (name == null || name.trim().length() == 0) {
			return "#";
		}
		char first = name.trim().charAt(0);
		// For a non-Chinese character pinyin4j returns null and the letter is kept. For example,
		// "7x" keeps '7' and then gives "#".
		String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(first);
		if (pinyin != null && pinyin.length > 0 && pinyin[0].length() > 0) {
			first = pinyin[0].charAt(0);
		}
		first = Character.toUpperCase(first);
		return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
	}

	/** "1" online, "2" busy, anything else offline. */
	public String getStatus() {
		// Base value: a subclass that does not override this, such as GoloAttentionInfo, always
		// reports offline and 0 unread.
		return null;
	}

	public int getNo_read() {
		return 0;
	}
}
