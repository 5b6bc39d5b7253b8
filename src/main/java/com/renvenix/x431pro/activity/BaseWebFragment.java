/*
 * A page whose whole view is a JavaScript-enabled WebView. loadUrl is called after the host's head
 * views are looked up, so a subclass may also set the title there.
 */
package com.renvenix.x431pro.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A page that is one web view: the subclass says in loadUrl what it shows. Links open in the same
 * view, so the subclass can step back through them (webview.canGoBack/goBack).
 */
public abstract class BaseWebFragment extends BaseFragment {
	protected WebView webview;

	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		webview = new WebView(getActivity());
		webview.getSettings().setJavaScriptEnabled(true);
		// Without a client, following a link would hand the address to another app.
		webview.setWebViewClient(new WebViewClient());
		return webview;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadUrl(webview);
	}

	/** Loads the page's address into webview. */
	public abstract void loadUrl(WebView webview);
}
