/*
 * Holds the link of an uploaded report. It starts as an empty string, so getUrl gives empty text
 * rather than null until a link is set.
 */
package com.renvenix.x431pro.module.report.model;

import java.io.Serializable;

/** What the server answers to an uploaded report: where it can be read. */
public class ReportBackInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String url = "";

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
