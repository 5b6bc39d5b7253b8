/*
 * Carries one event, identified by a message type and a command code, plus an optional result and
 * status code that stay null and -1 until set.
 */
package com.renvenix.golo3.message;

/**
 * 事件对象
 * 
 */
public class Event<Result> {
	private String msgType = "";
	private int cmdCode = -1;
	private Result result = null;
	private int statusCode = -1;

	public Event(String msgType, int cmdCode) {
		this.msgType = msgType;
		this.cmdCode = cmdCode;
	}

	public int getCmdCode() {
		return cmdCode;
	}

	public void setCmdCode(int cmdCode) {
		this.cmdCode = cmdCode;
	}

	public String getMsgType() {
		return msgType;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	/**
	 * Uses the same "type:code" form as EventFilter.toString, e.g. type "im" with code 2449 gives
	 * "im:2449".
	 */
	public String toString() {
		StringBuilder buffer = new StringBuilder();
		buffer.append(msgType).append(":").append(cmdCode);
		return buffer.toString();
	}

}
