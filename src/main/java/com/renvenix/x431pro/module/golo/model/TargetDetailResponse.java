/*
 * Wraps the reply whose data field is one TargetDetailInfo, which getData returns as held.
 */
package com.renvenix.x431pro.module.golo.model;

import com.renvenix.x431pro.module.base.BaseResponse;

/** Reply of GoloAction.getTargetDetail: a user's profile. */
public class TargetDetailResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	private TargetDetailInfo data;

	public TargetDetailInfo getData() {
		return data;
	}
}
