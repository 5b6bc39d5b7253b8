/*
 * Carries the account's id and nickname. Only the nickname has a setter, so the id stays as it was
 * read.
 */
package com.renvenix.x431pro.module.user.model;

import com.renvenix.x431pro.module.base.BaseModel;

/** The logged-in user's account as the program keeps it (PreferencesManager.put). */
public class User extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String user_id;
	private String nick_name;

	public String getUser_id() {
		return user_id;
	}

	public String getNick_name() {
		return nick_name;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}
}
