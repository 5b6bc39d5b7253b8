/*
 * Names the message type and command code a listener subscribes to; EventManager keys its listener
 * table by toString, so filters with equal type and code share one list.
 */
package com.renvenix.golo3.message;

/**
 * 事件过滤器
 * 
 */
public class EventFilter {
	private String msgType = null;
	private int cmdCode = 0;
	
	public EventFilter(String msgType, int cmdCode){
		this.msgType = msgType;
		this.cmdCode = cmdCode;
	}

	public String getMsgType() {
		return msgType;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public int getCmdCode() {
		return cmdCode;
	}

	public void setCmdCode(int cmdCode) {
		this.cmdCode = cmdCode;
	}

	public String toString() {
		StringBuilder buffer = new StringBuilder();
		buffer.append(msgType).append(":").append(cmdCode);
		return buffer.toString();
	}

}
