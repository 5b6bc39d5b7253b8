/*
 * Wraps the reply whose data field is a single PidBytData, which getData returns as held.
 */
package com.renvenix.x431pro.module.golo.model;

import com.renvenix.x431pro.module.base.BaseResponse;

/** Reply of GoloAction.pidByt: the technician's public account. */
public class PidBytResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	private PidBytData data;

	public PidBytData getData() {
		return data;
	}
}
