package com.renvenix.golo3.socket.message;

/**
 * MsgHead repeats these names and values, so a change here needs the same change there. Code 0x07
 * is not defined.
 */
public class CmdCode {
	/** 打开路由器wifi */
	public static final byte CMD_OPEN_WIFI = 0x01;// 开启Wifi
	/** 实时监测信号 */
	public static final byte CMD_CAR_REAL_MONITORING = 0x02;
	/**设置wifi 密码*/
	public static final byte CMD_SET_WIFI_PASSWORD = 0x03;
	/**查询wifi 密码*/
	public static final byte CMD_QUERY_WIFI_PASSWORD = 0x04;
	/**设置wifi休眠时间*/
	public static final byte CMD_SET_WIFI_SlEEP_TIME = 0x05;
	/**查询wifi休眠时间*/
	public static final byte CMD_QUERY_WIFI_SLEEP_TIME = 0x06;
	/**查询wifi ssid*/
	public static final byte CMD_QUERY_WIFI_SSID = 0x08;
	/**设置wifi ssid*/
	public static final byte CMD_SET_WIFI_SSID = 0x09;
	/**同时设置wifi ssid 和wifi 密码*/
	public static final byte CMD_SET_WIFI_PASSWORD_AND_SSID = 0x0A;
}
