/*
 * Holds the parsed login reply. getToken and getUser read through the nested data object and give
 * null while it is absent, and the raw reply text travels alongside in json.
 */
package com.renvenix.x431pro.module.user.model;

import com.renvenix.x431pro.module.base.BaseResponse;

/**
 * The login reply: data holds the session token, the user and the chat server (xmpp). The whole
 * reply is kept as text too, for UserInfoManager, which stores and reads it as JSON.
 */
public class LoginResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	private LoginData data;
	/**
	 * Being transient, the raw text is dropped by serialization, and it reads null until setJson
	 * is called again.
	 */
	private transient String json;

	private static class LoginData implements java.io.Serializable {
		private static final long serialVersionUID = 1L;
		private String token;
		private User user;
	}

	public String getToken() {
		return data == null ? null : data.token;
	}

	public User getUser() {
		return data == null ? null : data.user;
	}

	public String getJson() {
		return json;
	}

	public void setJson(String json) {
		this.json = json;
	}
}
