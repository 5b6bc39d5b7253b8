/*
 * Asks PackageManager for the package's info; NameNotFoundException means the package is absent.
 */
package com.renvenix.diagnosemodule.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether another application is installed on the tablet. */
public class SystemAppTools {

	public static boolean getAppsIsExist(Context context, String packageName) {
		try {
			// Flags 0: only existence matters, so no extra info is loaded.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
