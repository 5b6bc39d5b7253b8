/*
 * onActivityCreated builds the adapter and gives it the handler and the last opened section from
 * HelpOperatInfo. It then has HelpDocManger read help.xml for the device language. The handler
 * fills the adapter on message 0, and on message 3 it opens HelpShowFileActivity with the page
 * path.
 */
package com.renvenix.x431pro.activity.help;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.BaseFragment;

import java.util.Locale;

/**
 * The help list: the help pages grouped by section (FunctionListAdapter). An entry opens its page
 * in HelpShowFileActivity; the common questions are the page beside this one.
 */
public class HelpFragment extends BaseFragment implements View.OnClickListener {

	private FunctionListAdapter mAdapter;

	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.help_fragment, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitle(R.string.tab_menu_help);
		getActivity().findViewById(R.id.common_question_answer).setOnClickListener(this);
		ListView listView = (ListView) getActivity().findViewById(R.id.lv_help_function);
		// The adapter must exist before the document is read, because the handler's message 0
		// writes straight into mAdapter.
		mAdapter = new FunctionListAdapter(getActivity(), getActivity().getAssets(), getActivity().getLayoutInflater());
		Handler handler = new HelpViewHandler();
		mAdapter.setHandler(handler);
		// readInfo gives "" on a first visit, when no section has been remembered yet.
		mAdapter.setLastClickedTitle(HelpOperatInfo.readInfo(HelpStringConstant.FUN));
		listView.setAdapter(mAdapter);
		new HelpDocManger(getActivity().getAssets(), HelpStringConstant.type_read_help_doc,
				Locale.getDefault().getLanguage()).setViewHandler(handler);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.common_question_answer) {
			// The common questions replace this page within the same activity.
			replaceFragment(CommonQuestionAnswerFragment.class.getName());
		}
	}

	@SuppressLint("HandlerLeak")
	private class HelpViewHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				mAdapter.setData(msg.getData().getParcelableArrayList(HelpStringConstant.str_MapKey_KeyWords));
				mAdapter.notifyDataSetChanged();
			} else if (msg.what == 3 && getActivity() != null) {
				Intent intent = new Intent(getActivity(), HelpShowFileActivity.class);
				intent.putExtra(HelpStringConstant.str_OpenHtmlFile, msg.getData().getString(HelpStringConstant.str_OpenHtmlFile));
				// The path travels unchanged under str_OpenHtmlFile from the message bundle into
				// the intent extra.
				startActivity(intent);
			}
		}
	}
}
