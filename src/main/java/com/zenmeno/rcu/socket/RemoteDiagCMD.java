package com.zenmeno.rcu.socket;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteDiagCMD {
	/**
	 * Message key to get the message content
	 */
	public static final String Special = "special_cmd";
	/**
	 * Cmd key to action list page switch to which page
	 */
	public static final String Key_SwitchPage = "switch_page";
	/**
	 * Remote config the data stream
	 */
	public static final String key_Config_DataStream = "config_datastream";

	public static final String key_Scroll_Page = "scroll_page";

	public static final String Key_Back = "back";

	public static final String Key_Graph_Vaule = "graph_vaule";

	public static final String Key_Graph_Combine = "graph_combine";

	public static final String Key_Graph_Multiple = "graph_multiple";

	/**
	 * Returns false only when "type" equals "10519", ignoring case. A missing "type" is caught and
	 * yields true. A null object throws NullPointerException.
	 */
	public static boolean isNeedSend(JSONObject jsonObject) {
		boolean temp = true;

		try {
			String type = jsonObject.getString("type");
			if (type.equalsIgnoreCase(String.valueOf(10519))) {
				temp = false;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return temp;
	}
}
