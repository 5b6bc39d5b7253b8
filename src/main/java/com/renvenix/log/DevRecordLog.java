/*
 * A lazily created singleton whose popLog writes each record as a warning to the Android log under
 * a fixed tag.
 */
package com.renvenix.log;

import android.util.Log;

/** The program's record of failures worth a developer's look (uploads, downloads, file writes). */
public class DevRecordLog {
	private static final String TAG = "DevRecordLog";
	private static DevRecordLog instance;

	public static synchronized DevRecordLog getInstall() {
		if (instance == null) {
			instance = new DevRecordLog();
		}
		return instance;
	}

	public void popLog(String record) {
		Log.w(TAG, record);
	}
}
