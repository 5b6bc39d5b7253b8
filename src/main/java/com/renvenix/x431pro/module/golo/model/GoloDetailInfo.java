/*
 * Read-only car details of one connector, filled from the car_detail reply.
 */
package com.renvenix.x431pro.module.golo.model;

import com.renvenix.x431pro.module.base.BaseModel;

/** The car of a customer's connector. */
public class GoloDetailInfo extends BaseModel {
	private static final long serialVersionUID = 1L;
	/**
	 * Every field is a String with no setter, including the year and displacement, so callers
	 * parse any number themselves and must expect null.
	 */
	private String auto_code;
	private String mine_car_plate_num;
	private String mine_car_name;
	private String car_type_id;
	private String car_engine_num;
	private String car_producing_year;
	private String car_gearbox_type;
	private String car_displacement;
	private String car_brand_vin;

	public String getAuto_code() {
		return auto_code;
	}

	public String getMine_car_plate_num() {
		return mine_car_plate_num;
	}

	public String getMine_car_name() {
		return mine_car_name;
	}

	public String getCar_type_id() {
		return car_type_id;
	}

	public String getCar_engine_num() {
		return car_engine_num;
	}

	public String getCar_producing_year() {
		return car_producing_year;
	}

	public String getCar_gearbox_type() {
		return car_gearbox_type;
	}

	public String getCar_displacement() {
		return car_displacement;
	}

	public String getCar_brand_vin() {
		return car_brand_vin;
	}
}
