/*
 * Wraps the zip code reply. getZipcode reads it through the nested data object and gives null, not
 * an empty string, when the reply carried no data.
 */
package com.renvenix.x431pro.module.user.model;

import com.renvenix.x431pro.module.base.BaseResponse;

/** The logged-in user's zip code ("" when the account has none). */
public class ZipcodeResponse extends BaseResponse {
	private static final long serialVersionUID = 1L;
	private ZipcodeData data;

	private static class ZipcodeData implements java.io.Serializable {
		private static final long serialVersionUID = 1L;
		private String zipcode;
	}

	public String getZipcode() {
		return data == null ? null : data.zipcode;
	}
}
