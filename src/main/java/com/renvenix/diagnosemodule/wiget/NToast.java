package com.renvenix.diagnosemodule.wiget;

import android.content.Context;
import android.widget.Toast;

/** The diagnose library's toasts: short or long, from a string resource or text. */
public class NToast {

	public static void shortToast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void longToast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
	}

	public static void longToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}

	/** A long toast placed by the given Gravity. */
	public static void longToast(Context context, int resId, int gravity) {
		Toast toast = Toast.makeText(context, resId, Toast.LENGTH_LONG);
		toast.setGravity(gravity, 0, 0);
		toast.show();
	}
}
