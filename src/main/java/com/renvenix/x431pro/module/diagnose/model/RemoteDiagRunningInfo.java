/*
 * Serializable record of the remote diagnosis in progress, shared as plain fields with getters and
 * setters. Every string starts as "", so a fresh instance never hands out null. Only otherVer
 * lacks a setter.
 */
package com.renvenix.x431pro.module.diagnose.model;

import java.io.Serializable;

/**
 * The remote diagnosis running: the other party (version of its program, user id and name, the
 * public account it came through, the request id), one's own nickname, the connector serial
 * number and vehicle at the other end, and where that vehicle is.
 */
public class RemoteDiagRunningInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * No setter is shown for this field, so it keeps its initial 0 unless it is filled some other
	 * way. getOtherVer reports that value.
	 */
	private int otherVer = 0;
	/**
	 * Ids and names of the other party stay "" until a setter fills them, so callers can test with
	 * length() without a null check.
	 */
	private String otherUseID = "";
	private String otherUseName = "";
	private String otherPublicID = "";
	private String otherPublicName = "";
	/**
	 * The field name and its accessors keep the underscore form, request_id.
	 */
	private String request_id = "";
	private String userNickName = "";
	private String remoteSerialNum = "";
	private String carName = "";
	/**
	 * The other vehicle's longitude and latitude are kept as strings, as they were given, with no
	 * parsing or range check.
	 */
	private String goloLon = "";
	private String goloLat = "";

	public int getOtherVer() {
		return otherVer;
	}

	public String getOtherUseID() {
		return otherUseID;
	}

	public void setOtherUseID(String otherUseID) {
		this.otherUseID = otherUseID;
	}

	public String getOtherUseName() {
		return otherUseName;
	}

	public void setOtherUseName(String otherUseName) {
		this.otherUseName = otherUseName;
	}

	public String getOtherPublicID() {
		return otherPublicID;
	}

	public void setOtherPublicID(String otherPublicID) {
		this.otherPublicID = otherPublicID;
	}

	public String getOtherPublicName() {
		return otherPublicName;
	}

	public void setOtherPublicName(String otherPublicName) {
		this.otherPublicName = otherPublicName;
	}

	public String getRequest_id() {
		return request_id;
	}

	public void setRequest_id(String request_id) {
		this.request_id = request_id;
	}

	public String getUserNickName() {
		return userNickName;
	}

	public void setUserNickName(String userNickName) {
		this.userNickName = userNickName;
	}

	public String getRemoteSerialNum() {
		return remoteSerialNum;
	}

	public void setRemoteSerialNum(String remoteSerialNum) {
		this.remoteSerialNum = remoteSerialNum;
	}

	public String getCarName() {
		return carName;
	}

	public void setCarName(String carName) {
		this.carName = carName;
	}

	public String getGoloLon() {
		return goloLon;
	}

	public void setGoloLon(String goloLon) {
		this.goloLon = goloLon;
	}

	public String getGoloLat() {
		return goloLat;
	}

	public void setGoloLat(String goloLat) {
		this.goloLat = goloLat;
	}
}
