/*
 * Reads string values from the private preferences file NAME.
 */
package com.renvenix.wifiprinter;

import android.content.Context;

/**
 * The printer's stored Wi-Fi settings ("SSID", "Style", "PassWord").
 */
public class MySharedPreferences {
    public static final String NAME = "wifiprinter";

    /** The stored value, or null when it was never set. */
    public static String getSSIDKeyValue(Context context, String key) {
        // Any key in the file can be read through this, whatever the method's name.
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, null);
    }
}
