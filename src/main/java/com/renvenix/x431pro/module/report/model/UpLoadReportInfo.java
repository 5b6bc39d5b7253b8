/*
 * Holds every field of a report to upload as text. ReportProduceTool.createRemoteReport fills most
 * of them, and ReportAction.upLoadReport reads them all into the request.
 */
package com.renvenix.x431pro.module.report.model;

import java.io.Serializable;

/** A diagnosis report to upload. */
public class UpLoadReportInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Every field starts as an empty string, so a value that is never set goes out as empty text
	 * rather than null; a setter given null still stores null.
	 */
	private String serialNo = "";
	private String remoteSerialNo = "";
	private String theme = "";
	private String faultCodes = "";
	private String conclusion = "";
	private String diagnoseTime = "";
	private String address = "";
	/**
	 * Longitude and latitude are kept as text and passed on without any range or format check.
	 */
	private String longitude = "";
	private String latitude = "";
	/**
	 * createRemoteReport does not fill this, so it must be set separately before upload or it is
	 * sent empty.
	 */
	private String goloId = "";

	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public String getRemoteSerialNo() {
		return remoteSerialNo;
	}

	public void setRemoteSerialNo(String remoteSerialNo) {
		this.remoteSerialNo = remoteSerialNo;
	}

	public String getTheme() {
		return theme;
	}

	public void setTheme(String theme) {
		this.theme = theme;
	}

	public String getFaultCodes() {
		return faultCodes;
	}

	public void setFaultCodes(String faultCodes) {
		this.faultCodes = faultCodes;
	}

	public String getConclusion() {
		return conclusion;
	}

	public void setConclusion(String conclusion) {
		this.conclusion = conclusion;
	}

	public String getDiagnoseTime() {
		return diagnoseTime;
	}

	public void setDiagnoseTime(String diagnoseTime) {
		this.diagnoseTime = diagnoseTime;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getGoloId() {
		return goloId;
	}

	public void setGoloId(String goloId) {
		this.goloId = goloId;
	}
}
