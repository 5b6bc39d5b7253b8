/*
 * Formats the current time in a DateStyle and reads server time text back into a Date;
 * getTimestamp turns that Date into milliseconds.
 */
package com.renvenix.x431pro.utils.date;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Times as the servers send them: "yyyy-MM-dd HH:mm:ss" (or shorter) or a count of seconds. */
public class DateUtils {

	public static String currentDateTime(DateStyle style) {
		return new SimpleDateFormat(style.getValue(), Locale.getDefault()).format(new Date());
	}

	/**
	 * The time text stands for: a date in one of the DateStyle patterns, or digits counting
	 * seconds (up to 10 digits) or milliseconds since 1970. null if it is none of them.
	 */
	public static Date getTimesDate(String text) {
		if (text == null) {
			return null;
		}
		String time = text.trim();
		if (time.matches("\\d+")) {
			long value = Long.parseLong(time);
			// Up to ten digits count as seconds, so "1500000000" becomes 1500000000000 ms, while a
			// 13-digit value is used as it is. Digits beyond a long's range make parseLong throw
			// NumberFormatException, which this method does not catch.
			return new Date(time.length() <= 10 ? value * 1000 : value);
		}
		for (DateStyle style : DateStyle.values()) {
			SimpleDateFormat format = new SimpleDateFormat(style.getValue(), Locale.getDefault());
			// Strict parsing rejects out-of-range fields such as month 13. The index check rejects
			// text left over after the pattern, so a longer text never half-matches a shorter
			// style.
			format.setLenient(false);
			ParsePosition position = new ParsePosition(0);
			Date date = format.parse(time, position);
			if (date != null && position.getIndex() == time.length()) {
				return date;
			}
		}
		return null;
	}

	/** The milliseconds since 1970 of text (see getTimesDate); 0 if it is no time. */
	public static long getTimestamp(String text) {
		Date date = getTimesDate(text);
		return date == null ? 0 : date.getTime();
	}
}
