/*
 * Shows Android toasts in one call each: short or long, from a string resource id or from text,
 * and the short ones optionally placed by a Gravity. As with any Toast, call these from a thread
 * with a Looper, normally the UI thread.
 */
package com.renvenix.framework.utils;

import android.content.Context;
import android.widget.Toast;

/** Short and long toasts from a string resource or text, optionally placed by a Gravity. */
public class NToast {

    /**
     * resId must name a string resource, or makeText throws Resources.NotFoundException.
     */
    public static void shortToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void shortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** A short toast placed by the given Gravity. */
    public static void shortToast(Context context, int resId, int gravity) {
        Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        // The x and y offsets are 0, so the gravity alone places the toast; for example,
        // Gravity.CENTER puts it in the middle of the screen.
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    public static void shortToast(Context context, String text, int gravity) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    public static void longToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    public static void longToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
