/*
 * Thin wrappers over android.util.Log, one per level, plus one that logs a throwable with its
 * stack trace.
 */
package com.renvenix.framework.utils;

import android.util.Log;

/** The program's log, written to the Android log. */
public class NLog {

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it is logged.
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(Throwable e) {
        // Logged under the tag "NLog", with the throwable's text as the message and its stack
        // trace attached.
        Log.e("NLog", String.valueOf(e), e);
    }
}
