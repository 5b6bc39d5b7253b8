/*
 * Looks up one key of the bundled app.properties asset, loading the file afresh on every call.
 */
package com.renvenix.physics.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** Reads the program's properties (assets/app.properties), e.g. the serial number prefixes. */
public class PhysicsCommonUtils {

	/** The value of key, or null when the file or the key is missing. */
	public static String getProperty(Context context, String key) {
		Properties properties = new Properties();
		try {
			InputStream in = context.getAssets().open("app.properties");
			try {
				properties.load(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			// The lookup below still runs after a failure and gives null for every key that was
			// not loaded.
			MLog.e("PhysicsCommonUtils", "app.properties: " + e);
		}
		return properties.getProperty(key);
	}
}
