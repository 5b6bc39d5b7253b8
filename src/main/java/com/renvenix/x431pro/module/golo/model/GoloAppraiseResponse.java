/*
 * Base response carrying the list of reviews of one order.
 */
package com.renvenix.x431pro.module.golo.model;

import com.renvenix.x431pro.module.base.BaseResponse;
import java.util.List;

/** The reviews of an order. */
public class GoloAppraiseResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	private List<GoloAppraiseInfo> data;

	public List<GoloAppraiseInfo> getData() {
		return data;
	}
}
