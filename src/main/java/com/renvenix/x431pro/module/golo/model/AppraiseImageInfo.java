/*
 * Reviewer face location returned with the reviews.
 */
package com.renvenix.x431pro.module.golo.model;

import com.renvenix.x431pro.module.base.BaseModel;
import java.util.List;

/** Where the reviewer's face is: url_prefix followed by a name. */
public class AppraiseImageInfo extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String url_prefix;
	/**
	 * A list of names. It is null until filled, so check it before reading.
	 */
	private List<String> name;

	public String getUrl_prefix() {
		return url_prefix;
	}

	public List<String> getName() {
		return name;
	}

	public void setName(List<String> name) {
		this.name = name;
	}
}
