/*
 * Holds one car of a connector as the owner entered it: plate number, car series name and VIN as
 * text, with getters only and no setters.
 */
package com.renvenix.x431pro.module.golo.model;

import com.renvenix.x431pro.module.base.BaseModel;

/** The car of a connector as its owner entered it: plate number, car series and VIN. */
public class MineCarInfoData extends BaseModel {
	private static final long serialVersionUID = 1L;
	private String mine_car_plate_num;
	private String car_series_name;
	private String car_brand_vin;

	public String getMine_car_plate_num() {
		return mine_car_plate_num;
	}

	public String getCar_series_name() {
		return car_series_name;
	}

	public String getCar_brand_vin() {
		return car_brand_vin;
	}
}
