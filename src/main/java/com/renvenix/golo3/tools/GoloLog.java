/*
 * Static pass-throughs to android.util.Log; only e(msg) uses the fixed TAG, the others take the
 * caller's tag.
 */
package com.renvenix.golo3.tools;

import android.util.Log;

/** The golo modules' log, written to the Android log under the caller's tag (or "golo3"). */
public class GoloLog {

    private static final String TAG = "golo3";

    public static void d(String tag, String msg) {
        // String.valueOf logs a null message as the text "null" instead of handing null to Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg, Throwable e) {
        Log.d(tag, String.valueOf(msg), e);
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable e) {
        Log.e(tag, String.valueOf(msg), e);
    }
}
