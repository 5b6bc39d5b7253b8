/*
 * Single key-down callback that returns a boolean, in the same shape as Android's onKeyDown.
 */
package com.renvenix.x431pro.activity.golo.listenter;

import android.view.KeyEvent;

/**
 * 处理
 * GoloMainFragment底部设置为可见的Fragment如果有
 * 长按返回按钮的情况,这里做统一监听
 */

public interface OnGoloKeyDownListener {
	public boolean onKeyDown(int keyCode, KeyEvent event);
}
