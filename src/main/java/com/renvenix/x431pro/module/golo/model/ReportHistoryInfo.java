/*
 * Holds one diagnosis report row as text fields (car type, plate, conclusion, examination time,
 * type, link), plus a writable long for the parsed time.
 */
package com.renvenix.x431pro.module.golo.model;

import com.renvenix.x431pro.module.base.BaseModel;

/** One diagnosis report of a customer; longtime caches examination_time in milliseconds (0: not parsed yet). */
public class ReportHistoryInfo extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String car_type_name;
	private String mine_car_plate_num;
	private String conclusion;
	private String examination_time;
	private String type;
	private String url;
	private long longtime;

	public String getCar_type_name() {
		return car_type_name;
	}

	public String getMine_car_plate_num() {
		return mine_car_plate_num;
	}

	public String getConclusion() {
		return conclusion;
	}

	public String getExamination_time() {
		return examination_time;
	}

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public long getLongtime() {
		return longtime;
	}

	/**
	 * This is the only setter; the text fields have none and keep whatever the object was built
	 * with.
	 */
	public void setLongtime(long longtime) {
		this.longtime = longtime;
	}
}
