/*
 * Declaration order matters: DateUtils.getTimesDate tries these from longest to shortest and takes
 * the first one that reads the whole text.
 */
package com.renvenix.x431pro.utils.date;

/** The date and time patterns the program writes and reads. */
public enum DateStyle {
	YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss"),
	YYYY_MM_DD_HH_MM("yyyy-MM-dd HH:mm"),
	YYYY_MM_DD("yyyy-MM-dd");

	private final String value;

	DateStyle(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
