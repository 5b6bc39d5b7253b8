/*
 * Holds one vehicle warning as text fields with getters; only the read flag and the cached
 * millisecond time can change after the object is built.
 */
package com.renvenix.x431pro.module.golo.model;

import com.renvenix.x431pro.module.base.BaseModel;

/** A vehicle warning: content is HTML (maybe a leading [tag] and a link), is_read "0" unread; long_time_style caches time in milliseconds (0: not parsed yet). */
public class WarnList extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String id;
	private String content;
	private String is_read;
	private String time;
	private String alarm_type;
	private String type;
	private long long_time_style;

	public String getId() {
		return id;
	}

	public String getContent() {
		return content;
	}

	public String getIs_read() {
		return is_read;
	}

	/**
	 * Lets the read state be changed in place, so a list can show the warning as read without
	 * fetching it again.
	 */
	public void setIs_read(String is_read) {
		this.is_read = is_read;
	}

	public String getTime() {
		return time;
	}

	public String getAlarm_type() {
		return alarm_type;
	}

	public String getType() {
		return type;
	}

	public long getLong_time_style() {
		return long_time_style;
	}

	public void setLong_time_style(long long_time_style) {
		this.long_time_style = long_time_style;
	}
}
