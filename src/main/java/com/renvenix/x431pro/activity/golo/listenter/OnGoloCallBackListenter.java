package com.renvenix.x431pro.activity.golo.listenter;

import android.os.Bundle;

/**
 * callBack事件
 */
public interface OnGoloCallBackListenter {
	/**
	 * 请求的返回结果
	 * */
	void requestResult(boolean run, int requestCode, Object object);
	/**
	 * 进行Search
	 * */
	void searchText(String key);
	/**
	 * <p>需要刷新View时候使用此方法</p>
	 * */
	void refreshView(int flag, Bundle data);
}
