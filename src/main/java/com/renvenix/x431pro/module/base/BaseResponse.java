/*
 * Gson fills code and msg by field name from a service answer, so the JSON key for the text is
 * msg, even though the accessors are named getMessage and setMessage.
 */
package com.renvenix.x431pro.module.base;

/**
 * A web service's reply: code 0 is success, any other code an error the screens show by value;
 * msg is the server's text for it. Replies with data extend it.
 */
public class BaseResponse extends BaseModel {
	private static final long serialVersionUID = 1L;
	private int code;
	private String msg;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMessage() {
		return msg;
	}

	public void setMessage(String message) {
		this.msg = message;
	}
}
