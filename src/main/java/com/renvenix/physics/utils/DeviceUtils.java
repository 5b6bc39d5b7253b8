/*
 * A singleton that records serial number to date pairs in a properties file at the external
 * storage root. Each call reads the whole file, changes one key and writes everything back, all
 * under the instance lock.
 */
package com.renvenix.physics.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/** Keeps each connector's activation (registration) date, by serial number, in a file on storage. */
public class DeviceUtils {
	private static final String TAG = "DeviceUtils";
	private static DeviceUtils instance = null;

	public static synchronized DeviceUtils getInstance() {
		if (instance == null) {
			instance = new DeviceUtils();
		}
		return instance;
	}

	public synchronized void saveActivateTime(String serialNo, String regDate) {
		File file = new File(Environment.getExternalStorageDirectory(), "activate_time.properties");
		Properties times = new Properties();
		try {
			// A missing file starts an empty set; an existing one is loaded first, so the entries
			// of other serial numbers survive the rewrite.
			if (file.exists()) {
				FileInputStream in = new FileInputStream(file);
				try {
					times.load(in);
				} finally {
					in.close();
				}
			}
			// A repeated serial number replaces its old date.
			times.setProperty(serialNo, regDate);
			FileOutputStream out = new FileOutputStream(file);
			try {
				times.store(out, null);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			// Any read or write failure is only logged; the caller is not told.
			MLog.e(TAG, "saveActivateTime: " + e);
		}
	}
}
