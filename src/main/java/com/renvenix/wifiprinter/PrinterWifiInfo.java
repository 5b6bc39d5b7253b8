/*
 * Holds one Wi-Fi network seen for a printer, its SSID and capability string, with equality and
 * hashing based on the SSID alone so that collections treat networks sharing an SSID as one entry.
 */
package com.renvenix.wifiprinter;

import android.text.TextUtils;

public class PrinterWifiInfo {
    private String wifiCapabilities;
	private String wifiSSID;

	public String getWifiSSID() {
		return wifiSSID;
	}
	
	public void setWifiSSID(String wifiSSID) {
		this.wifiSSID = wifiSSID;
	}

	public String getWifiCapabilities() {
		return wifiCapabilities;
	}

	/**
	 * Stores the capability string returned by getWifiCapabilities.
	 */
	public void setWifiConnectState(String wifiCapabilities) {
		this.wifiCapabilities = wifiCapabilities;
	}
	@Override
	public boolean equals(Object obj) {
		if (null == obj)
			return false;
		if (this == obj)
			return true;
        PrinterWifiInfo wifiInfo = (PrinterWifiInfo) obj;
		// TextUtils.equals treats two null SSIDs as equal, and the capability string is ignored,
		// so networks sharing an SSID compare equal.
		if (TextUtils.equals(this.getWifiSSID(), wifiInfo.getWifiSSID()))
			return true;
		return false;
	}

	@Override
	public int hashCode() {
		// Uses only the SSID, matching equals, with 0 for a null SSID.
		return wifiSSID == null ? 0 : wifiSSID.hashCode();
	}
}
