/*
 * Shows the common question-and-answer help page as a list of numbered questions whose answers
 * expand one at a time. Once the activity exists, the views are looked up, and then a
 * HelpDocManger is built for the device language and given a handler. The question list arrives at
 * that handler as a message carrying HelpFileInfo items, and recQ2AData turns it into rows. The
 * number of the open question is kept through HelpOperatInfo under this class's name, so the same
 * answer is reopened on the next visit, and each click writes the new state back.
 */
package com.renvenix.x431pro.activity.help;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.BaseFragment;

import java.util.ArrayList;
import java.util.Locale;

public class CommonQuestionAnswerFragment extends BaseFragment implements View.OnClickListener {

	private HelpDocManger mHelpDocInstance;
	Button mbtn_func_display;
	Button mbtn_com_question_answ;
	LinearLayout mLayoutQ2A = null;
	/**
	 * The title and answer of the question currently tracked as open; a click on another question
	 * uses them to collapse that earlier answer.
	 */
	TextView mtvLastClicked = null;
	TextView mtvLastShow = null;
	private HelpViewHandler mHandler;

	/**
	 * The 1-based question number, as text, of the open answer, or empty when none is open; each
	 * row's number is compared with it when the rows are built.
	 */
	String lastClickedTitle = "";
	

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views are looked up first so that the container exists before any question data is added
		// to it; the lookups go through the activity, so the fragment's view must already be
		// attached.
		initViews();
		initData();
	}

	private void initData() {
		// The reader is chosen by the question-and-answer type and by the default locale's
		// language code, such as "en".
		mHelpDocInstance = new HelpDocManger(getActivity().getAssets(),
				HelpStringConstant.type_read_question_answer, Locale
						.getDefault().getLanguage());
		// The handler is created here on the main thread, so its messages are handled on the UI
		// thread, where views may be changed.
		mHandler = new HelpViewHandler();
		mHelpDocInstance.setViewHandler(mHandler);
		lastClickedTitle = HelpOperatInfo.readInfo(CommonQuestionAnswerFragment.class.getName());
	}
	
	private boolean writeLastClicked(String strValue)
	{
		// Stores the value under this class's name, the same key that initData reads back, and
		// passes on WriteInfo's boolean result.
		return HelpOperatInfo.WriteInfo(CommonQuestionAnswerFragment.class.getName(),strValue);
	}

	private void initViews() {
		setTitle(R.string.tab_menu_help);
		mLayoutQ2A = (LinearLayout) getActivity().findViewById(R.id.help_Q2A_container);
		mbtn_func_display = (Button) getActivity().findViewById(R.id.function_display);
		mbtn_com_question_answ = (Button) getActivity().findViewById(R.id.common_question_answer);
		// Only the function-display button is wired to this fragment's onClick.
		mbtn_func_display.setOnClickListener(this);
	}

	@Override
	public View onCreateFragmentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.common_question_answer_view, container,
				false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.function_display:
			// Replaces this page with HelpFragment, named by its class.
			replaceFragment(HelpFragment.class.getName());
			break;
		default:
			break;
		}

	}
	
	@SuppressLint("HandlerLeak") private class HelpViewHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Message code 2 carries the question list; this handler ignores any other code.
			if (msg.what == 2){
				Bundle bundle = msg.getData();
				ArrayList<? extends Parcelable> lstQ2A;
				lstQ2A = bundle.getParcelableArrayList(HelpStringConstant.str_Question_Answer);
				recQ2AData(lstQ2A);
			}
		}
	}
	
	public void recQ2AData(ArrayList<? extends Parcelable> lstQ2A)
    {
    	// Each item adds one vertical block to the container, with a header row above its answer;
    	// items are numbered from 1, so the third item gets the title "3".
    	for (int i = 0; i<lstQ2A.size(); i++)
    	{
    		Activity act  = getActivity();
    		// Stops building rows once the fragment is detached, because inflating the rows needs
    		// the activity.
    		if (act == null)
    			break;
    		LinearLayout verll = new LinearLayout(act.getBaseContext());
    		verll.setOrientation(LinearLayout.VERTICAL);
    		final LayoutInflater mLayoutInflate = getActivity().getLayoutInflater();
			final TextView answerView = (TextView) mLayoutInflate.inflate(R.layout.help_q2a_answer_item, null);
    		answerView.setText(((HelpFileInfo)(lstQ2A.get(i))).getItemRef());
    		answerView.setVisibility(View.GONE);
			View viewItem = mLayoutInflate.inflate(R.layout.help_q2a_menu_item, null);
			LinearLayout ll2 = (LinearLayout)viewItem.findViewById(R.id.module_q2_a_item);
			TextView itemHeader = (TextView)viewItem.findViewById(R.id.module_q2_a_item_header);
			final String strTitle = (new StringBuilder(String.valueOf(i+1))).toString();				
			itemHeader.setText(strTitle);
			final TextView title = (TextView)viewItem.findViewById(R.id.module_q2_a_item_title);
			title.setText(((HelpFileInfo)(lstQ2A.get(i))).getItem());				
			// Reopens the answer saved from an earlier visit and makes it the tracked open item.
			if (strTitle.equals(lastClickedTitle))
			{
				mtvLastClicked = title;
				mtvLastShow = answerView;
				answerView.setVisibility(View.VISIBLE);
				title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.open_item, 0);
			}
			else {
				answerView.setVisibility(View.GONE);
				title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.close_item, 0);
			}
			ll2.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					// Toggles this answer: hiding it clears the saved number, and showing it saves
					// this row's number.
					if (answerView.isShown())
					{
						lastClickedTitle = "";
						answerView.setVisibility(View.GONE);
						title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.close_item, 0);
					}
					else
					{
						lastClickedTitle = strTitle;
						answerView.setVisibility(View.VISIBLE);
						title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.open_item, 0);	
					}
					writeLastClicked(lastClickedTitle);
					// When a different row was tracked, its answer is hidden and its arrow reset
					// before this row becomes the tracked one, so opening a question closes the
					// one opened before.
					if (mtvLastClicked == null)
					{
						mtvLastClicked = title;
						mtvLastShow = answerView;
					}
					else if (mtvLastClicked != title)
					{
						mtvLastClicked.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.close_item, 0);
						mtvLastShow.setVisibility(View.GONE);
						mtvLastClicked = title;
						mtvLastShow = answerView;
					}				
				}						
			});
			
			verll.addView(viewItem);
			verll.addView(answerView);
    		mLayoutQ2A.addView(verll);
    	}
    }
}
