/*
 * Wraps android.util.Log so that every level is written only when the static flag is on. The flag
 * stays off until openDebug(true) is called, so by default all calls are silent.
 */
package com.renvenix.physics.utils;

import android.util.Log;

public class MLog {

    private static boolean flag = false;

    public static void d(String tag, String msg) {
        if (flag) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (flag) {
            Log.e(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (flag) {
            Log.w(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (flag) {
            Log.v(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (flag) {
            Log.i(tag, msg);
        }
    }

    /**
     * 打开日志(默认不打开)
     *
     * @param bo true :打开日志 false：关闭
     */
    public static void openDebug(boolean bo) {
        MLog.flag = bo;
    }
}
