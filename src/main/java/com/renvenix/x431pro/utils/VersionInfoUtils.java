/*
 * Stores the flag per version, so a new versionName starts with a key that has never been written.
 * When the package lookup fails, the version name is taken as empty and the flag goes to the bare
 * prefix key.
 */
package com.renvenix.x431pro.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.renvenix.framework.common.PreferencesManager;

/** Whether the information about this version of the program has been shown. */
public class VersionInfoUtils {

	/**
	 * Records for the installed version (its versionName) whether its information has been shown:
	 * setting "ver_state_<versionName>".
	 */
	public static void setAllVerState(Context context, boolean state) {
		String versionName;
		try {
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			versionName = "";
		}
		PreferencesManager.getInstance(context).put("ver_state_" + versionName, state);
	}
}
