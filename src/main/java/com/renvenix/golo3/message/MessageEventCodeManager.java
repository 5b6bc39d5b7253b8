/*
 * Defines integer codes for request outcomes, friend and group notices, IM connection states and
 * UI callbacks, and adds nothing else to PropertyObservable.
 */
package com.renvenix.golo3.message;

import com.renvenix.golo3.tools.PropertyObservable;

/**
 * 网络、控件类型的code。给接口请求时、控件事件使用
 * 
 */
public class MessageEventCodeManager extends PropertyObservable {

	/**
	 * 请求服务返回失败
	 */
	public static final int TRANSMISSON_FAILURE = 2;
	
	/**
	 * 好友申请
	 */
	public static final int GROUP_FRIENDS_APPLY_NOTICE = 146;
	
	/**
	 * 好友邀请
	 */
	public static final int GROUP_FRIENDS_INVITE_NOTICE = 145;
	
	/**
	 * All values are distinct: 1 and 2 for request results, 145 to 153 (149 unused) for notices
	 * and UI callbacks, 2449 to 2457 for app and IM states, so under one message type no two share
	 * an EventManager key.
	 */
	public static final int EMERGENCY = 151;
	
	public static final int CAR_GROUP_NOTI = 152;
	
	/**
	 * 接收到重新打开了程序的通知
	 */
	public static final int APP_REOPEN = 2451;
	
	/**
	 * 接收到IM服务已经连接的通知
	 */
	public static final int IM_SERVER_CONNECTD = 2449;
	
	/**
	 * 接收到IM服务已经断开的通知
	 */
	public static final int IM_SERVER_DISCONNECTED = 2450;
	
	public static final int GROUP_NAME_CHANGE = 2452;
	
	/**
	 * 接收到好友聊天群组被解散的通知
	 */
	public static final int KICK_GROUP = 2453;
	
	/**
	 * 连接到IM服务器
	 */
	public static final int START_CONNECT_TO_IM_SERVER = 2454;
	
	/**
	 * 接收到最后一个离线消息的状态
	 */
	public static final int RECEIVE_OFFLINE_MESSAGE_END = 2455;
	
	public static final int SPEAK_TEXT = 2456;
	
	public static final int TRANSMISSON_ONLOADING_CURRENT = 2457;
	
	/**
	 * 请求服务返回成功
	 */
	public static final int TRANSMISSON_SUCCESS = 1;
	public static final int MESSAGE_BACK = 150;
	public static final int ON_KEY_DOWN = 148;
	public static final int ON_NEW_INTENT = 147;
	
	public static final int GROUP_RENAME_CHANGE_NOTI = 153;
	
}
