/*
 * Sends a report by turning an UpLoadReportInfo into named form fields and posting them under the
 * upload key, then returns the parsed UpLoadReportResponse.
 */
package com.renvenix.x431pro.module.report.action;

import android.content.Context;

import com.renvenix.framework.network.http.HttpException;
import com.renvenix.x431pro.module.BaseAction;
import com.renvenix.x431pro.module.report.model.UpLoadReportInfo;
import com.renvenix.x431pro.module.report.model.UpLoadReportResponse;

import java.util.LinkedHashMap;
import java.util.Map;

/** The report service: uploads a diagnosis report. */
public class ReportAction extends BaseAction {
	private static final String UPLOAD_REPORT = "report_service.upload_report";

	public ReportAction(Context context) {
		super(context);
	}

	public UpLoadReportResponse upLoadReport(UpLoadReportInfo info) throws HttpException {
		// LinkedHashMap keeps the fields in insertion order. golo_id comes only from setGoloId,
		// which createRemoteReport does not call, so it stays empty unless the caller sets it.
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("serial_no", info.getSerialNo());
		params.put("remote_serial_no", info.getRemoteSerialNo());
		params.put("golo_id", info.getGoloId());
		params.put("theme", info.getTheme());
		params.put("fault_codes", info.getFaultCodes());
		params.put("conclusion", info.getConclusion());
		params.put("diagnose_time", info.getDiagnoseTime());
		params.put("address", info.getAddress());
		params.put("lon", info.getLongitude());
		params.put("lat", info.getLatitude());
		return post(UPLOAD_REPORT, params, UpLoadReportResponse.class);
	}
}
