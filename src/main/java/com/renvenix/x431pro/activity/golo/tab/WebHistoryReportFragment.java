/*
 * Loads into the web view the URL found under BUNDLEKEY_URL in the bundle from getBundle(). While
 * its view exists, it takes over the back key through the hosting activity. A back press switches
 * the golo screen to the sub-fragment given by the "flag" bundle value, or to 1 when no flag was
 * set.
 */
package com.renvenix.x431pro.activity.golo.tab;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.renvenix.x431pro.activity.BaseWebFragment;
import com.renvenix.x431pro.activity.golo.listenter.OnGoloCallBackListenter;
import com.renvenix.x431pro.activity.golo.listenter.OnGoloKeyDownListener;
import com.renvenix.x431pro.activity.golo.listenter.onGoloDataListenter;

/**
 * webfragment，用作显示details和日志
 * */
public class WebHistoryReportFragment extends BaseWebFragment implements
		OnGoloKeyDownListener, OnGoloCallBackListenter {

	public static final String BUNDLEKEY_URL = "urlkey";
	private String url = "";
	private int backflag = -1;
	private onGoloDataListenter dataCallback = null;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A host activity that does not implement onGoloDataListenter leaves dataCallback
			// null, and the back key then passes through unhandled.
			dataCallback = (onGoloDataListenter) activity;
		} catch (Exception e) {
			dataCallback = null;
		}
		Bundle bundle = getBundle();
		if (bundle != null) {
			url = bundle.getString(BUNDLEKEY_URL);
			backflag = bundle.getInt("flag", -1);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The key listener is registered here and cleared in onDestroyView, so the activity does
		// not route back presses to a fragment without a view.
		if (dataCallback != null)// 返回键控制
			dataCallback.setOnGoloKeyDownListener(this);

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (dataCallback != null)
			dataCallback.setOnGoloKeyDownListener(null);

	}

	@Override
	public void loadUrl(WebView webview) {
		webview.loadUrl(url);

	}

	@Override
	public void refreshView(int code, Bundle bundle) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// Returning true consumes the back press, so the activity does not handle it as well.
		if (keyCode == KeyEvent.KEYCODE_BACK && dataCallback != null) {
			ret = true;// 表示目前有结果
			dataCallback
					.getSurfaceChangeListenter()
					.showSubFragment(backflag == -1 ? 1 : backflag, 0, null, -1);
		}
		return ret;
	}

	@Override
	public void searchText(String str) {
	}

	@Override
	public void requestResult(boolean isSusses, int mWhat, Object obj) {
	}
}
