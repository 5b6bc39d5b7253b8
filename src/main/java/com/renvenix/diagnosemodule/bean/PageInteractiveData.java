/*
 * Plain holder of one packet's fields; data starts as an empty array, not null, and setData keeps
 * the given array itself, so later changes to it show through getData.
 */
package com.renvenix.diagnosemodule.bean;

/** One page packet of the vehicle software: its id, its type and the page data. */
public class PageInteractiveData {
	private byte packageId;
	private int packageType;
	private byte[] data = new byte[0];

	public byte getPackageId() {
		return packageId;
	}

	public void setPackageId(byte packageId) {
		this.packageId = packageId;
	}

	public int getPackageType() {
		return packageType;
	}

	public void setPackageType(int packageType) {
		this.packageType = packageType;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}
}
