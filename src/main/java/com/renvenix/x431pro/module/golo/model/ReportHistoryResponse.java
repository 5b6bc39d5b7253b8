/*
 * Wraps the reply whose data field is one page of ReportHistoryInfo rows, which getData returns as
 * held.
 */
package com.renvenix.x431pro.module.golo.model;

import com.renvenix.x431pro.module.base.BaseResponse;
import java.util.List;

/** Reply of GoloAction.getUserDiagHistory: one page of a customer's diagnosis reports. */
public class ReportHistoryResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	private List<ReportHistoryInfo> data;

	public List<ReportHistoryInfo> getData() {
		return data;
	}
}
