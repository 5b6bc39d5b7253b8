/*
 * Keeps one process-wide holder of the current report's theme, conclusion and fault codes. Callers
 * fill it during a diagnosis, createRemoteReport copies its state into a new UpLoadReportInfo, and
 * clearReportProduceTool resets it for the next report.
 */
package com.renvenix.x431pro.module.report;

import android.content.Context;

import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.x431pro.module.diagnose.model.LocationInfo;
import com.renvenix.x431pro.module.report.model.UpLoadReportInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Gathers the report of the running diagnosis: its theme, the fault codes read (the fault code
 * page hands them over) and the technician's conclusion, until clearReportProduceTool.
 */
public class ReportProduceTool {
	private static ReportProduceTool instance;
	private String reportTheme = "";
	private String conclusion = "";
	private ArrayList<BasicFaultCodeBean> faultCodes = new ArrayList<BasicFaultCodeBean>();

	/**
	 * Creates the single instance on the first call; synchronized keeps two threads from each
	 * making one.
	 */
	public static synchronized ReportProduceTool getInstall() {
		if (instance == null) {
			instance = new ReportProduceTool();
		}
		return instance;
	}

	public String getReportTheme() {
		return reportTheme;
	}

	public void setReportTheme(String reportTheme) {
		this.reportTheme = reportTheme;
	}

	public void setConclusion(String conclusion) {
		this.conclusion = conclusion;
	}

	/** The fault codes of the last fault code page; they replace the ones before. */
	public void setFaultCodes(ArrayList<BasicFaultCodeBean> codes) {
		// Copies the list so later changes to the caller's list do not alter the stored codes; a
		// null list throws NullPointerException.
		faultCodes = new ArrayList<BasicFaultCodeBean>(codes);
	}

	/** One line a fault code: "code text (status)". */
	public String getFaultCodeString() {
		StringBuilder text = new StringBuilder();
		for (BasicFaultCodeBean code : faultCodes) {
			if (text.length() > 0) {
				text.append('\n');
			}
			text.append(code.getTitle()).append(' ').append(code.getContext());
			// The status is added only when it is non-empty: title C1, text "Sensor" and an empty
			// status give "C1 Sensor", while status "stored" gives "C1 Sensor (stored)".
			if (code.getStatus().length() > 0) {
				text.append(" (").append(code.getStatus()).append(')');
			}
		}
		return text.toString();
	}

	/**
	 * The report of a remote diagnosis, made now: this tablet's connector serial number, the
	 * diagnosed one's, where this tablet is and where the diagnosed vehicle is (lon, lat).
	 */
	public UpLoadReportInfo createRemoteReport(Context context, String serialNo, String remoteSerialNo,
			LocationInfo location, String lon, String lat) {
		UpLoadReportInfo info = new UpLoadReportInfo();
		info.setSerialNo(serialNo);
		info.setRemoteSerialNo(remoteSerialNo);
		info.setTheme(reportTheme);
		info.setFaultCodes(getFaultCodeString());
		info.setConclusion(conclusion);
		// The time is the moment the report is made, formatted with Locale.US so the digits stay
		// Western whatever the device language.
		info.setDiagnoseTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
		// Without a location, the address keeps the empty default of UpLoadReportInfo.
		if (location != null) {
			info.setAddress(location.getAddress());
		}
		info.setLongitude(lon);
		info.setLatitude(lat);
		return info;
	}

	public void clearReportProduceTool() {
		reportTheme = "";
		conclusion = "";
		faultCodes = new ArrayList<BasicFaultCodeBean>();
	}
}
