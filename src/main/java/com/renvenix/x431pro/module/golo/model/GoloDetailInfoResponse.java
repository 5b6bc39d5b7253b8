/*
 * Base response carrying one GoloDetailInfo in data.
 */
package com.renvenix.x431pro.module.golo.model;

import com.renvenix.x431pro.module.base.BaseResponse;

/** Reply of GoloAction.goloDetailInfo. */
public class GoloDetailInfoResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	private GoloDetailInfo data;

	public GoloDetailInfo getData() {
		return data;
	}
}
