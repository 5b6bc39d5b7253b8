/*
 * Holds one diagnostic-log history record as six separately set fields with plain getters and
 * setters, and nothing here is validated or derived.
 */
package com.renvenix.x431pro.module.setting.model;

import com.renvenix.x431pro.module.base.BaseModel;

/**
 * 诊断日志历史记录信息
 */
public class DiagLogHistoryInfo extends BaseModel{

	private static final long serialVersionUID = 5383974431508879419L;
	private String serialNo;
	private String inputContent;
	private String feedbackTime;
	private String logName;
	/**
	 * Stays 0 until setCurrentState is called, while every String field here starts as null; the
	 * setters store values exactly as given, with no checks.
	 */
	private int currentState;
	private String logId;


	public String getSerialNo() {
		return serialNo;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public String getInputContent() {
		return inputContent;
	}

	public void setInputContent(String inputContent) {
		this.inputContent = inputContent;
	}

	public String getFeedbackTime() {
		return feedbackTime;
	}

	public void setFeedbackTime(String feedbackTime) {
		this.feedbackTime = feedbackTime;
	}

	public String getLogName() {
		return logName;
	}

	public void setLogName(String logName) {
		this.logName = logName;
	}

	public int getCurrentState() {
		return currentState;
	}

	public void setCurrentState(int currentState) {
		this.currentState = currentState;
	}

	public String getLogId() {
		return logId;
	}

	public void setLogId(String logId) {
		this.logId = logId;
	}
}
