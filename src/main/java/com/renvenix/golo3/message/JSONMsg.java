/*
 * Holds one server response read from a JSON object with "code", "msg" and "data" fields. decode
 * sorts data into jsonObject, jsonArray or the data string by its JSON type, while decodeString
 * reads data only as a string. Both overwrite code but leave the other fields untouched when a key
 * is absent, so a reused instance keeps values from an earlier response.
 */
package com.renvenix.golo3.message;

import com.renvenix.golo3.tools.GoloLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：JSON消息解析类。封装了获得后台返回状态码，消息详情和response对象。
 */
public class JSONMsg {
	public static final String RESPONSE_CODE = "code";
	public static final String RESPONSE_MSG = "msg";
	public static final String RESPONSE_DATA = "data";

	public static final int ERROR_CODE_SUCC = 0;
	/**
	 * 状态码
	 */
	private int code = -1;

	/**
	 * 消息详情
	 */
	private String msg;
	/**
	 * 返回类型为json对象
	 */
	private JSONObject jsonObject;
	/**
	 * 返回类型为json数组
	 */
	private JSONArray jsonArray;
	private String data;
	/**
	 * Kept apart from code; neither decode method sets it.
	 */
	private int stateCode;

	/**
	 * 无参构造方法
	 */
	public JSONMsg() {
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public JSONObject getJsonObject() {
		return jsonObject;
	}

	public void setJsonObject(JSONObject jsonObject) {
		this.jsonObject = jsonObject;
	}

	public JSONArray getJsonArray() {
		return jsonArray;
	}

	public void setJsonArray(JSONArray jsonArray) {
		this.jsonArray = jsonArray;
	}

	public int getStateCode() {
		return stateCode;
	}

	public void setStateCode(int code) {
		this.stateCode = code;
	}

	/**
	 * 从JSONObject读取 code,msg,data等信息
	 * 
	 * @param responseJsonObject
	 * @return
	 * @throws JSONException
	 */
	public int decode(JSONObject responseJsonObject) throws JSONException {
		// Null input returns -1 and leaves code unchanged; any parsed response returns 0 whatever
		// its code, so the server status must be read through getCode.
		if (null == responseJsonObject) {
			return -1;
		}
		JSONObject responseData = responseJsonObject;
		GoloLog.d(JSONMsg.class.getSimpleName(), "response data:" + responseData.toString());
		// Throws JSONException when "code" is missing or not convertible to an int, before msg or
		// data are read.
		code = responseData.getInt(RESPONSE_CODE);
		// 返回错误消息
		if (responseData.has(RESPONSE_MSG)) {
			msg = responseData.getString(RESPONSE_MSG);
		}
		// 返回成功Data对象，有可能为空的JSONObject
		if (responseData.has(RESPONSE_DATA)
				&& !responseData.get(RESPONSE_DATA).equals("null")
				&& !responseData.get(RESPONSE_DATA).equals("")
				&& !responseData.get(RESPONSE_DATA).equals("[]")) {
			if (responseData.get(RESPONSE_DATA) instanceof JSONObject) {
				jsonObject = responseData.getJSONObject(RESPONSE_DATA);
			} else if (responseData.get(RESPONSE_DATA) instanceof JSONArray) {
				jsonArray = responseData.getJSONArray(RESPONSE_DATA);
			} else if (responseData.get(RESPONSE_DATA) instanceof String) {
				data = responseData.getString(RESPONSE_DATA);
			} else if (responseData.get(RESPONSE_DATA) instanceof Integer) {
				// Integer data is kept as its decimal text, e.g. 42 becomes "42".
				data = responseData.getString(RESPONSE_DATA);
			}
		}
		return 0;
	}

	/**
	 * 专门解析返回值data只能为String类型的
	 * 
	 * @param responseJsonObject
	 * @throws JSONException
	 */
	public void decodeString(JSONObject responseJsonObject)
			throws JSONException {
		if (null == responseJsonObject) {
			// Unlike decode, null input sets code to -1.
			code = -1;
			return;
		}
		JSONObject responseData = responseJsonObject;
		GoloLog.d(JSONMsg.class.getSimpleName(), "response data:" + responseData.toString());
		code = responseData.getInt(RESPONSE_CODE);
		// 返回错误消息
		if (responseData.has(RESPONSE_MSG)) {
			msg = responseData.getString(RESPONSE_MSG);
		}
		if (responseData.has(RESPONSE_DATA)) {
			// Reads data whatever its JSON type, with none of decode's type or empty-value checks.
			data = responseData.getString(RESPONSE_DATA);
		}
	}

	/**
	 * 读取json对象mappedKey属性的对象对象
	 * 
	 * @param jsonObject
	 * @param mappedKey
	 * @return
	 * @throws JSONException
	 */
	public static Object getMappedValue(JSONObject jsonObject, String mappedKey)
			throws JSONException {
		// isNull is true both for an absent key and for a JSON null value, so both return null.
		if (jsonObject == null || jsonObject.isNull(mappedKey)) {
			return null;
		}
		return jsonObject.get(mappedKey);
	}
}
