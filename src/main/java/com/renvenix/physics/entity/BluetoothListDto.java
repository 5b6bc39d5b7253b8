/*
 * A mutable row model. Name and address are fixed at construction, and pairing comes from the
 * constructor but may change. The connection flag starts false and the wait text starts empty.
 */
package com.renvenix.physics.entity;

/** One row of the Bluetooth device list: a device, its pairing and its connection state. */
public class BluetoothListDto {
	private String bluetoothName;
	private String bluetoothAddress;
	/**
	 * Empty rather than null until set, so callers can compare or show it directly.
	 */
	private String bluetoothConnWait = "";
	private boolean bluetoothPairStatus;
	/**
	 * False until setBluetoothConnStatus is called.
	 */
	private boolean bluetoothConnStatus;

	public BluetoothListDto(String name, String address, boolean paired) {
		bluetoothName = name;
		bluetoothAddress = address;
		bluetoothPairStatus = paired;
	}

	public String getBluetoothName() {
		return bluetoothName;
	}

	public String getBluetoothAddress() {
		return bluetoothAddress;
	}

	public String getBluetoothConnWait() {
		return bluetoothConnWait;
	}

	public void setBluetoothConnWait(String bluetoothConnWait) {
		this.bluetoothConnWait = bluetoothConnWait;
	}

	public boolean isBluetoothPairStatus() {
		return bluetoothPairStatus;
	}

	public void setBluetoothPairStatus(boolean bluetoothPairStatus) {
		this.bluetoothPairStatus = bluetoothPairStatus;
	}

	public boolean isBluetoothConnStatus() {
		return bluetoothConnStatus;
	}

	public void setBluetoothConnStatus(boolean bluetoothConnStatus) {
		this.bluetoothConnStatus = bluetoothConnStatus;
	}
}
