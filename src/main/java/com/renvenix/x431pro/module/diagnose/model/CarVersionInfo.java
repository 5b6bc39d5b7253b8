/*
 * Serializable holder for one version of a vehicle software. Each field is a plain string read and
 * written through a getter and setter, with no checks or conversions.
 */
package com.renvenix.x431pro.module.diagnose.model;

import java.io.Serializable;

/** One installed version of a vehicle software: its number, languages and the title and text of its INI. */
public class CarVersionInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Every field starts as an empty string, so a new instance returns "" rather than null until a
	 * setter stores null.
	 */
	private String version = "";
	private String language = "";
	private String iniTitle = "";
	private String iniText = "";

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getIniTitle() {
		return iniTitle;
	}

	public void setIniTitle(String iniTitle) {
		this.iniTitle = iniTitle;
	}

	public String getIniText() {
		return iniText;
	}

	public void setIniText(String iniText) {
		this.iniText = iniText;
	}
}
