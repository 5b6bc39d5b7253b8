/*
 * Implemented by a fragment to receive forwarded results and key events, and to report a long key
 * code.
 */
package com.renvenix.x431pro.activity.golo.listenter;

import android.content.Intent;
import android.view.KeyEvent;

public interface OnActivityResultListenter {
	void onFragmentResult(int flag, int type, Intent data);
	/**
	 * 判断此Fragment是否可以回退,如果可以子类继续向下传递,否则继续向上
	 * */
	boolean dispatchFragmentKeyEvent(KeyEvent event);
	long getKeyCode();
}
