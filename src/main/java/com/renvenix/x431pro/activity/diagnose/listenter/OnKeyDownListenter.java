/*
 * Lets a host forward key presses and print-state notifications to one listener.
 */
package com.renvenix.x431pro.activity.diagnose.listenter;

import android.view.KeyEvent;

public interface OnKeyDownListenter {
	boolean onKeyDown(int keyCode, KeyEvent event);

	/**
	 * Print status callback
	 */
	void onPrintStateListenter();

}
