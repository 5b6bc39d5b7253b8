/*
 * Adds one value string, empty until set, to the inherited id and title.
 */
package com.renvenix.diagnosemodule.bean;

/** One entry of a combined menu: a title with its value. */
public class BasicCombineMenuBean extends BasicBean {
	private static final long serialVersionUID = 1L;
	private String value = "";

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
