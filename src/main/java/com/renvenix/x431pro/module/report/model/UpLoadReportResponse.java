/*
 * Wraps the upload reply: getData gives the ReportBackInfo holding the report's link, and setData
 * lets a caller put one in.
 */
package com.renvenix.x431pro.module.report.model;

import com.renvenix.x431pro.module.base.BaseResponse;

/** The server's answer to a report upload: on success, where the report can be read. */
public class UpLoadReportResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	private ReportBackInfo data;

	public ReportBackInfo getData() {
		return data;
	}

	public void setData(ReportBackInfo data) {
		this.data = data;
	}
}
