/*
 * Adapter that presents the frequently asked questions as a single list row holding every numbered
 * question and its collapsible answer. setData stores the HelpFileInfo list and sets the count to
 * one, so the list has no rows until it is called. getView rebuilds the whole block on each call.
 * The open question number, seeded through setLastClickedTitle, decides which answer starts
 * expanded, and each click saves that number through HelpOperatInfo under the FAQ key.
 */
package com.renvenix.x431pro.activity.help;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.padII.R;

import java.util.ArrayList;

public class FAQlistAdapter extends BaseAdapter {

	int count = 0;
	AssetManager mAssetManager;
	Handler mParentHandler;
	LayoutInflater mLayoutInflater;
	Context mContext;
	LinearLayout mllLastShow = null;
	TextView mLastClicked = null;
	String lastClickedTitle = "";
	TextView mtvLastClicked = null;
	TextView mtvLastShow = null;
	ArrayList<? extends Parcelable> lstQ2A = null;

	public FAQlistAdapter(Context context, AssetManager am,
			LayoutInflater layoutInflater) {
		mAssetManager = am;
		mLayoutInflater = layoutInflater;
		mContext = context;
	}

	@Override
	public int getCount() {
		return count;
	}

	public void setHandler(Handler handler) {
		mParentHandler = handler;
	}

	public void setLastClickedTitle(String title) {
		lastClickedTitle = title;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	public void setData(ArrayList<? extends Parcelable> listData)
	{
		lstQ2A = listData;
		// A single row holds the whole list: getView draws every question inside it, so the
		// position is not used.
		count = 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
						
		// A fresh container is built on each call and convertView is ignored, so the expanded
		// answer comes from lastClickedTitle rather than from an old view.
		final LinearLayout verll = new LinearLayout(mContext);
		verll.setOrientation(LinearLayout.VERTICAL);
		for (int i=0; i< lstQ2A.size(); i++)
		{
			final TextView answerView = (TextView) mLayoutInflater.inflate(R.layout.help_q2a_answer_item, null);
			View viewItem = mLayoutInflater.inflate(R.layout.help_q2a_menu_item, null);
			answerView.setText(((HelpFileInfo)(lstQ2A.get(i))).getItemRef());
			answerView.setVisibility(View.GONE);
			LinearLayout ll2 = (LinearLayout)viewItem.findViewById(R.id.module_q2_a_item);
			TextView itemHeader = (TextView)viewItem.findViewById(R.id.module_q2_a_item_header);
			// Numbers start at 1 and also serve as the saved key; for example, the second question
			// is "2".
			final String strTitle = (new StringBuilder(String.valueOf(i+1))).toString();				
			itemHeader.setText(strTitle);
			final TextView title = (TextView)viewItem.findViewById(R.id.module_q2_a_item_title);
			title.setText(((HelpFileInfo)(lstQ2A.get(i))).getItem());				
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
					// Closing clears the saved number; opening saves this question's number.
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
					HelpOperatInfo.WriteInfo(HelpStringConstant.FAQ, lastClickedTitle);
					// Collapses the previously tracked answer when a different question opens, so
					// the earlier one does not stay open.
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
		}
		
		return verll;
	}
}
