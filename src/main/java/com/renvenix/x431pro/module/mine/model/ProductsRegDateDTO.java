/*
 * Holds one serial number with its registration date, both as text and read through getters only.
 */
package com.renvenix.x431pro.module.mine.model;

import com.renvenix.x431pro.module.base.BaseModel;

/** When a connector (serial number) was registered. */
public class ProductsRegDateDTO extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String serialNo;
	private String regDate;

	public String getSerialNo() {
		return serialNo;
	}

	public String getRegDate() {
		return regDate;
	}
}
