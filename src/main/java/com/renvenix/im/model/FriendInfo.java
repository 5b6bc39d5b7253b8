/*
 * Extends the user model with friend-related fields such as a remark name, friendship flag and
 * management value. Every field is a plain string with a bare getter and setter, so values are
 * stored exactly as given, null included, and nothing is parsed or checked here.
 */
package com.renvenix.im.model;

/**
 * 
 * providing friend info 
 * 
 *
 */
public class FriendInfo extends UserInfo {
	private static final long serialVersionUID = -2579577193782820349L;
	private String total;
	private String is_friend;
	private String manage;
	private String ecode;
	private String drive_car_name;
	private String memoname;



	public String getManage() {
		return manage;
	}

	public void setManage(String manage) {
		this.manage = manage;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	/**
	 * Returns the raw text, not a boolean, so callers have to compare the string themselves.
	 */
	public String getIs_friend() {
		return is_friend;
	}

	public void setIs_friend(String is_friend) {
		this.is_friend = is_friend;
	}

	public String getEcode() {
		return ecode;
	}

	public void setEcode(String ecode) {
		this.ecode = ecode;
	}

	public String getDrive_car_name() {
		return drive_car_name;
	}

	public void setDrive_car_name(String drive_car_name) {
		this.drive_car_name = drive_car_name;
	}

	public String getMemoname() {
		return memoname;
	}

	public void setMemoname(String memoname) {
		this.memoname = memoname;
	}
	
}
