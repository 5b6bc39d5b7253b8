/*
 * Base response carrying one WarnListData page in data.
 */
package com.renvenix.x431pro.module.golo.model;

import com.renvenix.x431pro.module.base.BaseResponse;

/** Reply of GoloAction.getWarnList. */
public class GetWarnListResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	private WarnListData data;

	public WarnListData getData() {
		return data;
	}
}
