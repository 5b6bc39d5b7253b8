/*
 * Each side gets the other through setFragment and reads it back with getFragment; onCallKeyDown
 * returning true tells the caller the key was consumed.
 */
package com.renvenix.x431pro.activity.diagnose.datastream;

import android.view.KeyEvent;

/**
 * Two pages that pass keys to each other: the data stream frame and the page on its tab. The tab
 * page reports code 0 when it shows a large graph of a numeric item and 1 when that graph is
 * closed; the frame hands it the Back key.
 */
public interface ICallKeyDownFragment {
	void setFragment(ICallKeyDownFragment fragment);

	ICallKeyDownFragment getFragment();

	boolean onCallKeyDown(int keyCode, KeyEvent event);
}
