/*
 * Adds three text fields to the inherited id and title. All of them start empty rather than null,
 * so a page can show any of them without a null check.
 */
package com.renvenix.diagnosemodule.bean;

/** One fault code: the code (title), its text (context), its status and the system it was read from. */
public class BasicFaultCodeBean extends BasicBean {
	private static final long serialVersionUID = 1L;
	private String context = "";
	private String status = "";
	private String sys = "";

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSys() {
		return sys;
	}

	public void setSys(String sys) {
		this.sys = sys;
	}
}
