/*
 * Callback for a face image touch, given the id, URL, network flag and nickname.
 */
package com.renvenix.x431pro.activity.golo.listenter;

/**
 * 头像Touch的监听
 */
public interface OnFaceTouchListener {
	public void onTouchListener(String id, String url, boolean ifNet, String nick_name);
}
