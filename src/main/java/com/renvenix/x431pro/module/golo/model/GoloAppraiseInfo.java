/*
 * One review as returned by the server, read-only with getters only. The numbers and the tag
 * strings are not range-checked here.
 */
package com.renvenix.x431pro.module.golo.model;

import com.renvenix.x431pro.module.base.BaseModel;

/** A service review: total rating 0 to 5, the tags attitude, serve and skill ("1" to "3"), created in seconds. */
public class GoloAppraiseInfo extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String car_plate;
	private String car_name;
	private String car_series;
	private String content;
	/**
	 * An int, so a missing value reads as 0, the same as a 0 rating.
	 */
	private int total;
	private String signature;
	private String nick_name;
	private long created;
	private String car_logo;
	private String sex;
	/**
	 * The tags are kept as text, not numbers, so callers compare them with strings such as "1".
	 */
	private String attitude;
	private String serve;
	private String skill;

	public String getCar_plate() {
		return car_plate;
	}

	public String getCar_name() {
		return car_name;
	}

	public String getCar_series() {
		return car_series;
	}

	public String getContent() {
		return content;
	}

	public int getTotal() {
		return total;
	}

	public String getSignature() {
		return signature;
	}

	public String getNick_name() {
		return nick_name;
	}

	public long getCreated() {
		return created;
	}

	public String getCar_logo() {
		return car_logo;
	}

	public String getSex() {
		return sex;
	}

	public String getAttitude() {
		return attitude;
	}

	public String getServe() {
		return serve;
	}

	public String getSkill() {
		return skill;
	}
}
