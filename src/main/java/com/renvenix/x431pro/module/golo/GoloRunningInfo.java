/*
 * Holds the state of one golo remote session: bound-device, order and friend lists, a pub ID and
 * name, a list type, requester and diagnosis IDs, a selection flag and a Bundle of
 * remote-diagnosis extras. Getters and setters store and return references without copying, and
 * getRemoteDiagConfig derives a vehicle label from the Bundle.
 */
package com.renvenix.x431pro.module.golo;

import android.os.Bundle;

import com.renvenix.x431pro.module.base.BaseModel;
import com.renvenix.x431pro.module.golo.model.FriendInfo;
import com.renvenix.x431pro.module.golo.model.GoloBindInfo;
import com.renvenix.x431pro.module.golo.model.GoloRemoteOrderInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * golo远程信息类
 */
public class GoloRunningInfo extends BaseModel {

	/**
	 * Fixed serial version so serialized instances stay compatible while the fields keep their
	 * shape.
	 */
	private static final long serialVersionUID = 7581953346211933248L;
	
	/**
	 * All three lists stay null until a setter runs, so readers must check for null before
	 * iterating.
	 */
	private List<GoloBindInfo> bindInfoList = null;
	private List<GoloRemoteOrderInfo> orderList = null;
	private List<FriendInfo> friendList = null;

	private String goloPubID = "";
	private String goloPubName = "";

	/**
	 * Starts at 1 unless setListType changes it.
	 */
	private int listType = 1;
	private String diag_uid = "";	//请求者id
	private String diag_id = "";	//诊断id
	/**
	 * Starts at -1 until setMustSelect stores another value.
	 */
	private int mustSelect = -1;
	
	/**
	 * Read only by getRemoteDiagConfig here; while it is null that method returns null.
	 */
	private Bundle remoteDiagBundle = null;
	
	public List<GoloBindInfo> getBindInfoList() {
		return bindInfoList;
	}
	/**
	 * Takes an ArrayList although the getter returns a List, so callers holding only a List must
	 * copy or cast first.
	 */
	public void setBindInfoList(ArrayList<GoloBindInfo> bindInfoList) {
		this.bindInfoList = bindInfoList;
	}
	public String getGoloPubName() {
		return goloPubName;
	}
	public void setGoloPubName(String goloPubName) {
		this.goloPubName = goloPubName;
	}
	public String getGoloPubID() {
		return goloPubID;
	}
	public void setGoloPubID(String goloPubID) {
		this.goloPubID = goloPubID;
	}	
	public String getDiag_id() {
		return diag_id;
	}
	public void setDiag_id(String diag_id) {
		this.diag_id = diag_id;
	}
	public String getDiag_uid() {
		return diag_uid;
	}
	public void setDiag_uid(String diag_uid) {
		this.diag_uid = diag_uid;
	}
	public List<GoloRemoteOrderInfo> getOrderList() {
		return orderList;
	}
	public void setOrderList(List<GoloRemoteOrderInfo> orderList) {
		this.orderList = orderList;
	}
	public int getListType() {
		return listType;
	}
	public void setListType(int listType) {
		this.listType = listType;
	}
	public int getMustSelect() {
		return mustSelect;
	}
	public void setMustSelect(int mustSelect) {
		this.mustSelect = mustSelect;
	}
	public List<FriendInfo> getFriendList() {
		return friendList;
	}
	public void setFriendList(List<FriendInfo> friendList) {
		this.friendList = friendList;
	}
	public Bundle getRemoteDiagBundle() {
		return remoteDiagBundle;
	}
	public void setRemoteDiagBundle(Bundle remoteDiagBundle) {
		this.remoteDiagBundle = remoteDiagBundle;
	}
	/**
	 * Joins the "carname" and "carname_zh" strings with "/", e.g. "A" and "B" give "A/B". A
	 * missing key reads as null, and concatenation turns it into "null", giving "A/null".
	 */
	public String getRemoteDiagConfig() {
		String result = null;
		if (remoteDiagBundle != null) {
			String carname = remoteDiagBundle.getString("carname");
			String carname_zh = remoteDiagBundle.getString("carname_zh");
			result = carname + "/" + carname_zh;
		}
		return result;
	}
}
