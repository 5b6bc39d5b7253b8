/*
 * Base response whose data holds one or more bound customers.
 */
package com.renvenix.x431pro.module.golo.model;

import com.renvenix.x431pro.module.base.BaseResponse;
import java.util.List;

/** Reply of GoloAction.getGoloBindInfo and getSingleGoloBindInfo: bound customers. */
public class GoloBindInfoResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	private List<GoloBindInfo> data;

	public List<GoloBindInfo> getData() {
		return data;
	}
}
