/*
 * Decides whether the connected Bluetooth device is a heavy-duty unit. The result is true only
 * when both the device name and the heavyduty_serialNo_Prefix property are non-null and the name
 * starts with that prefix.
 */
package com.renvenix.physics.utils;

import com.renvenix.physics.bluetooth.BluetoothManager;

/**
 * 判断当前连接的设备是否为重卡设备
 */
public class Tools {

	private final static String TAG = Tools.class.getSimpleName();

	static public boolean isTruck() {
		boolean flag = false;
		// Get the truck's Prefix
		String heavydutyPrefix = PhysicsCommonUtils.getProperty(BluetoothManager.getInstance().getContext(), "heavyduty_serialNo_Prefix");
		// Get the connectedDevice name
		String deviceName = BluetoothManager.getInstance().getDeviceName();

		if (deviceName != null && heavydutyPrefix != null) {
			if (deviceName.startsWith(heavydutyPrefix)) {
				flag = true;
			}
		}
		return flag;
	}

}
