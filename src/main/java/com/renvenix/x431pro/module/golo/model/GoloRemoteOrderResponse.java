/*
 * Wraps a server reply whose data field is the list of remote-diagnosis orders, which getData
 * returns exactly as held.
 */
package com.renvenix.x431pro.module.golo.model;

import com.renvenix.x431pro.module.base.BaseResponse;
import java.util.List;

/** Reply of the remote-diagnosis order lists (public account or technician). */
public class GoloRemoteOrderResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	private List<GoloRemoteOrderInfo> data;

	public List<GoloRemoteOrderInfo> getData() {
		return data;
	}
}
