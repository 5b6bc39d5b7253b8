/*
 * Each method builds its fields with form(...) and calls a server address looked up by key. Most
 * post the fields and parse the reply into a response class; login also keeps the raw JSON, and
 * the zip code calls use a GET whose URL HttpParamsUtils builds.
 */
package com.renvenix.x431pro.module.user.action;

import android.content.Context;

import com.renvenix.framework.network.http.HttpException;
import com.renvenix.golo3.http.HttpParamsUtils;
import com.renvenix.x431pro.module.BaseAction;
import com.renvenix.x431pro.module.base.CommonResponse;
import com.renvenix.x431pro.module.user.model.LoginResponse;
import com.renvenix.x431pro.module.user.model.ZipcodeResponse;

/**
 * The user account services: register, log in, a verify code for a lost password and the new
 * password set with it, and the logged-in user's zip code (requests signed with the user's token).
 */
public class UserAction extends BaseAction {

	public UserAction(Context context) {
		super(context);
	}

	public LoginResponse login(String username, String password) throws HttpException {
		// login posts to the address behind user.login directly, not through post, so the raw
		// reply text is at hand.
		String json = postString(getUrlByKey("user.login"), form("username", username, "password", password));
		LoginResponse response = jsonToObject(json, LoginResponse.class);
		// The raw reply is stored on the response beside the parsed fields.
		response.setJson(json);
		return response;
	}

	public CommonResponse register(String username, String password, String email) throws HttpException {
		return post("user.register", form("username", username, "password", password, "email", email),
				CommonResponse.class);
	}

	/** Sends a verify code to the mail address of the account (user name or mail) in language lan. */
	public CommonResponse verifyReqSendCode(String usernameOrMail, String lan, String type) throws HttpException {
		// type is passed through as given; this method does not check it.
		return post("user.send_code", form("user", usernameOrMail, "lan", lan, "type", type), CommonResponse.class);
	}

	public CommonResponse resetPassword(String usernameOrMail, String verifyCode, String password) throws HttpException {
		return post("user.reset_password", form("user", usernameOrMail, "code", verifyCode, "password", password),
				CommonResponse.class);
	}

	public ZipcodeResponse getZipcode() throws HttpException {
		// Reads the zip code with a GET to a URL from HttpParamsUtils.getRequestUrl that carries
		// no extra fields.
		return jsonToObject(getString(HttpParamsUtils.getRequestUrl(1, getUrlByKey("user.zipcode"), null), null),
				ZipcodeResponse.class);
	}

	public CommonResponse setZipcode(String zipcode) throws HttpException {
		// Setting the zip code also uses a GET, with the new code carried as a field in the built
		// URL.
		return jsonToObject(getString(HttpParamsUtils.getRequestUrl(1, getUrlByKey("user.set_zipcode"),
				form("zipcode", zipcode)), null), CommonResponse.class);
	}
}
