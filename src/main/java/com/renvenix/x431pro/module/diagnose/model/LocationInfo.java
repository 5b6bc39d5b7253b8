/*
 * Serializable location of the tablet, kept as three strings with plain getters and setters.
 */
package com.renvenix.x431pro.module.diagnose.model;

import java.io.Serializable;

/** Where the tablet is: longitude, latitude and the address they name. */
public class LocationInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Coordinates are kept as text, not numbers, so callers parse them. An unset value reads as
	 * "", not null.
	 */
	private String longitude = "";
	private String latitude = "";
	private String address = "";

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
