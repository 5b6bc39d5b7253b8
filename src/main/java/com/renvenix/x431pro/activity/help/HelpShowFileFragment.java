/*
 * onActivityCreated has HelpDocManger read the whole help.xml for the device language. The handler
 * then looks for the entry named by the arguments and loads its asset path into the WebView; if
 * there is none, it shows a toast and finishes the activity.
 */
package com.renvenix.x431pro.activity.help;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.renvenix.framework.utils.NToast;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.BaseFragment;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One help page, named by its section and entry (arguments str_Module and str_KeyWord), in a
 * WebView from the assets. When no entry matches, the user is told and the screen closes.
 */
public class HelpShowFileFragment extends BaseFragment {

	private WebView webView;

	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.show_help_html_file_view, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitle(R.string.tab_menu_help);
		webView = (WebView) getActivity().findViewById(R.id.WebViewHelpDoc);
		new HelpDocManger(getActivity().getAssets(), HelpStringConstant.type_read_help_doc,
				Locale.getDefault().getLanguage()).setViewHandler(new HelpViewHandler());
	}

	@SuppressLint("HandlerLeak")
	private class HelpViewHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			// Messages other than 0, and any that arrive after the fragment has left its activity,
			// are ignored.
			if (msg.what != 0 || getActivity() == null) {
				return;
			}
			// Both arguments must be set, since they are compared with equals below.
			String module = getArguments().getString(HelpStringConstant.str_Module);
			String keyword = getArguments().getString(HelpStringConstant.str_KeyWord);
			ArrayList<Parcelable> list = msg.getData().getParcelableArrayList(HelpStringConstant.str_MapKey_KeyWords);
			for (Parcelable p : list) {
				HelpFileInfo info = (HelpFileInfo) p;
				if (module.equals(info.getTitle()) && keyword.equals(info.getItem())) {
					webView.loadUrl("file:///android_asset/" + info.getItemRef());
					return;
				}
			}
			NToast.shortToast(getActivity(), "can't find help file!");
			// finish ends the whole activity, not only this fragment.
			getActivity().finish();
		}
	}
}
