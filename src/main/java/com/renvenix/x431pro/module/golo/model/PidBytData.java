/*
 * Holds a technician's public account as two text values, id and name, which are readable through
 * getters and never set in this class.
 */
package com.renvenix.x431pro.module.golo.model;

import com.renvenix.x431pro.module.base.BaseModel;

/** The public (shop) account of a technician: its id and name. */
public class PidBytData extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String pub_id;
	private String pub_name;

	public String getPub_id() {
		return pub_id;
	}

	public String getPub_name() {
		return pub_name;
	}
}
