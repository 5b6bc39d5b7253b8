/*
 * Inherits the program's toasts and adds a long toast whose position is set by a Gravity value
 * with zero offsets.
 */
package com.renvenix.diagnosemodule.wiget;

import android.content.Context;
import android.widget.Toast;

/** The diagnose library's toasts: the program's (short or long, from a string resource or text). */
public class NToast extends com.renvenix.framework.utils.NToast {

	/** A long toast placed by the given Gravity. */
	public static void longToast(Context context, int resId, int gravity) {
		Toast toast = Toast.makeText(context, resId, Toast.LENGTH_LONG);
		toast.setGravity(gravity, 0, 0);
		toast.show();
	}
}
