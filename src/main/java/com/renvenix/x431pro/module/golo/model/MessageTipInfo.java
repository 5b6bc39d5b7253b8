/*
 * Holds one message tip row: name, time, thumbnail and description as text, plus a read flag that
 * its setter takes from a nullable Boolean.
 */
package com.renvenix.x431pro.module.golo.model;

import com.renvenix.x431pro.module.base.BaseModel;

/** A row of the message tip list. */
public class MessageTipInfo extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String name;
	private String time;
	private String thumb;
	private String description;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	private boolean read;

	public boolean isRead() {
		return read;
	}

	public void setRead(Boolean read) {
		// A null Boolean becomes false, so the row counts as unread instead of failing on
		// unboxing.
		this.read = read != null && read;
	}
}
