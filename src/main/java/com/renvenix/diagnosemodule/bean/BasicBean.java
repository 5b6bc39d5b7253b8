/*
 * Base of every page item bean: an id and a title, both starting as empty strings rather than
 * null, and Serializable for every subclass.
 */
package com.renvenix.diagnosemodule.bean;

import java.io.Serializable;

/**
 * What every item of a diagnose page carries: the id and the title the vehicle software gives it.
 */
public class BasicBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id = "";
	private String title = "";

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
