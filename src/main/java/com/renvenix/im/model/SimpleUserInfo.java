/*
 * Parses a JSON response string in the constructor. It reads data.token and data.user's user_id
 * and nick_name through getString. A JSONException from malformed text or a missing data or user
 * object is logged and swallowed. In that case token and user_id stay null and nickeName keeps its
 * "" default.
 */
package com.renvenix.im.model;

import android.util.Log;

import com.renvenix.x431pro.module.base.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

public class SimpleUserInfo extends BaseModel{

	private static final long serialVersionUID = 4154701977565213824L;
	private String token;
	private String user_id;
	private String nickeName ="";
	
	public SimpleUserInfo(String contentResultString){
		try {
			JSONObject jsonObject = new JSONObject(contentResultString);
			JSONObject dataJsonObject = jsonObject.getJSONObject("data");
			JSONObject userJsonObject = dataJsonObject.getJSONObject("user");
			this.setToken(getString(dataJsonObject, "token"));
			this.setUser_id(getString(userJsonObject, "user_id"));
			// A missing nick_name makes getString return null, which replaces the "" default.
			this.setNickeName(getString(userJsonObject, "nick_name"));
		} catch (JSONException e) {
			e.printStackTrace();
			Log.e("ImDebug",  "SimpleUserInfo"+e.toString()) ;
		}
	}
	
	protected String getString(JSONObject jsonObject, String name) {
		String result = null;
		try {
			// org.json's getString turns a JSON null into the text "null", so this check maps it
			// to Java null. A missing key throws and also leaves the result null.
			if (!"null".equals(jsonObject.getString(name))) {
				result = jsonObject.getString(name);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	
	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getNickeName() {
		return nickeName;
	}

	public void setNickeName(String nickeName) {
		this.nickeName = nickeName;
	}
}
