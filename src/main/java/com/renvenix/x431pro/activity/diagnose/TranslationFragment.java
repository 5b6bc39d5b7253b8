/*
 * Shows a web translation page for a term passed in the fragment arguments. onAttach keeps the
 * host activity as the callback and reads the term. onActivityCreated sets the title and registers
 * this fragment for key events. loadUrl builds the address from a stored address setting or, while
 * that is empty, from the stored country, then loads it.
 */
package com.renvenix.x431pro.activity.diagnose;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.lang.LangManager;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.BaseWebFragment;
import com.renvenix.x431pro.activity.diagnose.listenter.IFragmentCallback;
import com.renvenix.x431pro.activity.diagnose.listenter.OnKeyDownListenter;

public class TranslationFragment extends BaseWebFragment implements OnKeyDownListenter {

	public static final String BUNDLE_KEY = "translationkey";

	private IFragmentCallback mCallback = null;

	private String translationkey = "";

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// Fails with a ClassCastException carrying a message when the activity does not
			// implement IFragmentCallback.
			mCallback = (IFragmentCallback) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement FragmentCallback.OnMenuOnClickListener");
		}
		Bundle bundle = getArguments();

		if (bundle != null) {
			// If the bundle lacks the key, getString returns null and replaces the empty default.
			translationkey = bundle.getString(BUNDLE_KEY);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitle(R.string.btn_translation);
		// Relies on onAttach having set mCallback first.
		mCallback.setOnAcitivityCallback(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isGoon = false;
		// Returns true only when the web history had a page to step back to; on the first page the
		// key is left unhandled.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
			webview.goBack();
			isGoon = true;
		}
		return isGoon;
	}

	/**
	 * The setting with the translate page's address (scheme, host and path, e.g. the program's web
	 * server); while it is empty the public addresses below are used.
	 */
	public static final String TRANSLATION_ADDRESS_KEY = "translation_address";

	/**
	 * Its three %s take the encoded term, then the language twice: as the target of the pair and
	 * as hl.
	 */
	private static final String TRANSLATION_QUERY = "?text=%s&langpair=auto|%s&hl=%s&newwindow=1&ie=UTF-8&oe=UTF-8";

	private String GOOLE_TRANSLATION = "http://translate.google.com/?text=%s&langpair=auto|%s&hl=%s&newwindow=1&ie=UTF-8&oe=UTF-8";

	private String GOOLE_TRANSLATION_CN = "http://translate.google.cn/?text=%s&langpair=auto|%s&hl=%s&newwindow=1&ie=UTF-8&oe=UTF-8";

	@Override
	public void onPrintStateListenter() {
		
	}

	@Override
	public void loadUrl(WebView webview) {
		String url = "";
		String country_id = PreferencesManager.getInstance(getActivity()).get("current_country", "");
		String lan = LangManager.getLanguage();
		String address = PreferencesManager.getInstance(getActivity()).get(TRANSLATION_ADDRESS_KEY, "");
		// the term is encoded, so a text with spaces, '&' or '#' reaches the page whole
		String text = Uri.encode(translationkey);
		// A saved address wins; otherwise a country of "CN" or "ZH", in any case, selects the .cn
		// page.
		if (address.length() > 0) {
			url = String.format(address + TRANSLATION_QUERY, text, lan, lan);
		} else if (country_id.equalsIgnoreCase("CN") || country_id.equalsIgnoreCase("ZH")) {
			url = String.format(GOOLE_TRANSLATION_CN, text, lan, lan);
		} else {
			url = String.format(GOOLE_TRANSLATION, text, lan, lan);
		}
		webview.loadUrl(url);
	}
}
