/*
 * Wraps the reply whose data field is a list of MineCarInfoData, which getData returns exactly as
 * held.
 */
package com.renvenix.x431pro.module.golo.model;

import com.renvenix.x431pro.module.base.BaseResponse;

import java.util.List;

/** Reply of GoloAction.getRemoteCarInfo: the cars of the connector (the first one counts). */
public class MineCarInfoResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	private List<MineCarInfoData> data;

	public List<MineCarInfoData> getData() {
		return data;
	}
}
