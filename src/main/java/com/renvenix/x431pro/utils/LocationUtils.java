/*
 * Reads the position the platform's location service last cached, without asking for a new fix,
 * and writes its coordinates as text into a LocationInfo.
 */
package com.renvenix.x431pro.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.renvenix.x431pro.module.diagnose.model.LocationInfo;

/** Where the tablet is, from the newest position its location providers know. */
public class LocationUtils {

	/** The last known position (GPS before network); empty fields if there is none or no permission. */
	public static LocationInfo getLocationInfo(Context context) {
		LocationInfo info = new LocationInfo();
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		if (manager == null) {
			return info;
		}
		Location location = null;
		// Both lookups share one try, so a permission failure on the GPS lookup also skips the
		// network lookup and the info stays empty.
		try {
			location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (location == null) {
				location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			}
		} catch (SecurityException e) {
			// location permission not granted
		} catch (IllegalArgumentException e) {
			// no such provider
		}
		if (location != null) {
			// Coordinates are written as Java's decimal text of the double, so 12.5 becomes
			// "12.5".
			info.setLongitude(String.valueOf(location.getLongitude()));
			info.setLatitude(String.valueOf(location.getLatitude()));
		}
		return info;
	}
}
