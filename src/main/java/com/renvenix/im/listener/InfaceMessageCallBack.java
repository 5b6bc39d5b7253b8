/*
 * Callback contract: supplies an outside-touch listener and receives a diagnostic code, index and
 * VIN.
 */
package com.renvenix.im.listener;

import android.view.View;

/**
 * 消息盒子回调接口
 */
public interface InfaceMessageCallBack {

	public View.OnTouchListener getOutSideOnTouchListener();

	/**
	 * 启动GOLO打开传进来的诊断流水号对应的诊断报告
	 */
	public void startGoloWithMiniDiag(String diagSoftCode, int showIndex,String vin);
}
