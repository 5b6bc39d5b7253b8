/*
 * Builds folder paths by joining the external storage root, the program folder and, for vehicle
 * software, the serial number, package id and version. Nothing is created on disk, and the
 * instance methods use no instance state.
 */
package com.renvenix.x431pro.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the program keeps its files on external storage: one folder per connector serial number
 * (its vehicle software, one folder per package and version), the diagnosis logs beside them.
 */
public class PathUtils {
	private static final String PACKAGE_FOLDER = "renvenix/padII";

	public PathUtils(Context context) {
	}

	/** The program's folder, e.g. /sdcard/renvenix/padII. */
	public static String getPackagePath() {
		return Environment.getExternalStorageDirectory() + File.separator + PACKAGE_FOLDER;
	}

	/** The diagnosis logs' folder. */
	public static String getLogsPath() {
		return getPackagePath() + File.separator + "logs";
	}

	/** The vehicle software of connector serialNo: one folder per package, in it one per version. */
	public String getVehiclesPath(String serialNo) {
		return getPackagePath() + File.separator + serialNo;
	}

	/** The folder of version version of the vehicle software softPackageId for connector serialNo. */
	public String getVersionPath(String serialNo, String softPackageId, String version) {
		// Serial S1, package P and version V give <root>/renvenix/padII/S1/P/V, which lies inside
		// the folder getVehiclesPath returns for S1.
		return getPackagePath() + File.separator + serialNo + File.separator + softPackageId + File.separator + version;
	}
}
