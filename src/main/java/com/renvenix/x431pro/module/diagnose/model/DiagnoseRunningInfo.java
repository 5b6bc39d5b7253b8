/*
 * Serializable state of the running diagnosis that the pages read and update through plain getters
 * and setters. The three int constants are the only values the code names for diagnoseStatue.
 * Every field has a default, so a new instance describes a local diagnosis with no title, not
 * recording and not printing.
 */
package com.renvenix.x431pro.module.diagnose.model;

import java.io.Serializable;

/**
 * The running diagnosis as the pages see it. diagnoseStatue: DIAGNOSE_REMOTE_WATCH (0) on the
 * vehicle's side of a remote diagnosis, where the pages follow the technician's and take no taps;
 * DIAGNOSE_REMOTE (1) for the technician of a remote diagnosis; DIAGNOSE_LOCAL (2) for a diagnosis
 * of the connected vehicle. allTitle is the path of the page on screen, dataStreamJumpType the data
 * stream page last shown (0 list, 1 graphs, 2 combined).
 */
public class DiagnoseRunningInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public static final int DIAGNOSE_REMOTE_WATCH = 0;
	public static final int DIAGNOSE_REMOTE = 1;
	public static final int DIAGNOSE_LOCAL = 2;
	/**
	 * Starts as DIAGNOSE_LOCAL, so a diagnosis counts as local until a remote session sets 0 or 1.
	 * The setter accepts any int without checking it.
	 */
	private int diagnoseStatue = DIAGNOSE_LOCAL;
	/**
	 * Empty until a page sets it, so readers get "" and never null from a fresh instance.
	 */
	private String allTitle = "";
	private String carSoftName = "";
	private boolean datastreamRecord = false;
	private boolean printing = false;
	/**
	 * Starts at 0, the list page. The setter takes any int without checking its range.
	 */
	private int dataStreamJumpType = 0;

	public int getDiagnoseStatue() {
		return diagnoseStatue;
	}

	public void setDiagnoseStatue(int diagnoseStatue) {
		this.diagnoseStatue = diagnoseStatue;
	}

	public String getAllTitle() {
		return allTitle;
	}

	public void setAllTitle(String allTitle) {
		this.allTitle = allTitle;
	}

	public String getCarSoftName() {
		return carSoftName;
	}

	public void setCarSoftName(String carSoftName) {
		this.carSoftName = carSoftName;
	}

	public boolean isDatastreamRecord() {
		return datastreamRecord;
	}

	public void setDatastreamRecord(boolean datastreamRecord) {
		this.datastreamRecord = datastreamRecord;
	}

	public boolean isPrinting() {
		return printing;
	}

	public void setPrinting(boolean printing) {
		this.printing = printing;
	}

	public void setDataStreamJumpType(int dataStreamJumpType) {
		this.dataStreamJumpType = dataStreamJumpType;
	}
}
