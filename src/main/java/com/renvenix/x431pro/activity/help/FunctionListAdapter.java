/*
 * Adapter that builds the function help menu. Each list row is a section with an icon and a title
 * that expands to numbered entries, and tapping an entry asks the parent handler to open that
 * entry's file. setData groups HelpFileInfo items by title, and the count is the number of
 * distinct titles. Rows are matched to sections through the key order of a HashMap, which stays
 * the same while the map is unchanged. The open section's title is seeded through
 * setLastClickedTitle and saved under the FUN key on each toggle, and opening a section collapses
 * the one opened before.
 */
package com.renvenix.x431pro.activity.help;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.padII.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FunctionListAdapter extends BaseAdapter {

	int count = 0;
	AssetManager am;
	Handler mParentHandler;
	LayoutInflater mLayoutInflater;
	Context context;
	LinearLayout mllLastShow = null;
	TextView mLastClicked = null;
	/**
	 * Title of the expanded section, or empty when no section is expanded; the section whose title
	 * matches is built expanded.
	 */
	String mStringLastClickedTitle = "";

	/**
	 * Maps each section title to its entries, kept in the order they appeared in the data.
	 */
	Map<String, ArrayList<HelpFileInfo>> mapTitle2lst = new HashMap<String, ArrayList<HelpFileInfo>>();

	public FunctionListAdapter(Context context, AssetManager am,
			LayoutInflater layoutInflater) {
		this.am = am;
		this.mLayoutInflater = layoutInflater;
		this.context = context;
	}

	/**
	 * Must be set before any entry is tapped, because entry clicks send their messages through
	 * this handler.
	 */
	public void setHandler(Handler handler) {
		mParentHandler = handler;
	}

	public void setLastClickedTitle(String title) {
		mStringLastClickedTitle = title;
	}

	public void setData(ArrayList<? extends Parcelable> listData) {
		// Items with the same title join one list. The map is never cleared, so a second call
		// appends to the existing sections. For example, titles A, B, A give two sections, and A
		// has two entries.
		for (int i = 0; i < listData.size(); i++) {
			String title = ((HelpFileInfo) listData.get(i)).getTitle();
			ArrayList<HelpFileInfo> tmp;
			if (!mapTitle2lst.containsKey(title)) {
				tmp = new ArrayList<HelpFileInfo>();
				tmp.add(((HelpFileInfo) listData.get(i)));
				mapTitle2lst.put(title, tmp);
			} else {
				tmp = mapTitle2lst.get(title);
				tmp.add(((HelpFileInfo) listData.get(i)));
			}
		}
		count = mapTitle2lst.size();
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int item) {
		// Uses the position itself as the id.
		return item;
	}

	/**
	 * Decodes an image from the assets; if opening the file fails, the error is printed and null
	 * is returned.
	 */
	private Bitmap getImageFromAssetsFile(String fileName) {
		Bitmap image = null;
		try {
			InputStream is = am.open(fileName);
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return image;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout layout;
		// A recycled view is not reused: it would still show the section it was first built for,
		// so each row is built for its position (the else branch below is no longer reached).
		convertView = null;
		if (convertView == null) {
			layout = new LinearLayout(context);
			layout.setOrientation(LinearLayout.VERTICAL);
			View view = mLayoutInflater.inflate(R.layout.help_module_menu_item,
					null);
			final LinearLayout ll = new LinearLayout(context);
			ll.setOrientation(LinearLayout.VERTICAL);
			// Picks this position's section from the map's key order; getCount equals the number
			// of keys, so the index stays in range.
			final String strTitle = (String) mapTitle2lst.keySet().toArray()[position];
			final ArrayList<HelpFileInfo> aldata = mapTitle2lst.get(strTitle);
			// The section icon comes from its first entry; every section has at least one entry,
			// because setData creates a list only while adding an item to it.
			String iconPath = aldata.get(0).getIconName();
			for (int i = 0; i < aldata.size(); i++) {
				View viewItem = mLayoutInflater.inflate(R.layout.help_menu_item,
						null);
				LinearLayout ll2 = (LinearLayout) viewItem
						.findViewById(R.id.module_item);
				// Indents the entries 100 pixels under their section header.
				ll2.setPadding(100, 0, 0, 0);
				TextView itemHeader = (TextView) viewItem
						.findViewById(R.id.module_item_header);
				itemHeader.setText((new StringBuilder(String.valueOf(i + 1)))
						.toString());
				TextView title = (TextView) viewItem
						.findViewById(R.id.module_item_title);
				title.setText(aldata.get(i).getItem());
				ll2.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						View container = (View) v;
						TextView itemHeader = (TextView) container
								.findViewById(R.id.module_item_header);
						// The entry's 1-based number is read back from its header to find the
						// entry; for example, header "2" selects aldata.get(1).
						String strNo = (String) itemHeader.getText();
						int iNo = Integer.parseInt(strNo);
						String strPath = aldata.get(iNo - 1).getItemRef();
						Bundle bundle = new Bundle();
						// Code 3, with the entry's reference path under str_OpenHtmlFile, asks the
						// parent to open that file.
						Message message = mParentHandler.obtainMessage(3);
						bundle.putString(HelpStringConstant.str_OpenHtmlFile,
								strPath);
						message.setData(bundle);
						message.sendToTarget();
					}
				});
				ll.addView(viewItem);
			}
			ImageView image = (ImageView) view.findViewById(R.id.module_header);
			Drawable d = new BitmapDrawable(getImageFromAssetsFile(iconPath));
			image.setImageDrawable(d);
			final TextView text = (TextView) view
					.findViewById(R.id.module_title);
			text.setText(strTitle);
			if (strTitle.equals(mStringLastClickedTitle)) {
				text.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.open_item, 0);
				mllLastShow = ll;
				mLastClicked = text;
			} else {
				text.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.close_item, 0);
			}

			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Toggles the entries: closing saves an empty title, and opening saves this
					// section's title.
					if (ll.isShown()) {
						mStringLastClickedTitle = "";
						HelpOperatInfo.WriteInfo(HelpStringConstant.FUN, mStringLastClickedTitle);
						ll.setVisibility(View.GONE);
						text.setCompoundDrawablesWithIntrinsicBounds(0, 0,
								R.drawable.close_item, 0);
					} else {
						mStringLastClickedTitle = strTitle;
						HelpOperatInfo.WriteInfo(HelpStringConstant.FUN, mStringLastClickedTitle);
						ll.setVisibility(View.VISIBLE);
						text.setCompoundDrawablesWithIntrinsicBounds(0, 0,
								R.drawable.open_item, 0);
					}
					// Hides the previously expanded section when a different one opens, so only
					// the latest section stays open.
					if (mllLastShow == null) {
						mllLastShow = ll;
						mLastClicked = text;
					} else if (mllLastShow != ll) {
						mllLastShow.setVisibility(View.GONE);
						mLastClicked.setCompoundDrawablesWithIntrinsicBounds(
								0, 0, R.drawable.close_item, 0);
						mllLastShow = ll;
						mLastClicked = text;
					}
				}

			});

			layout.addView(view);
			layout.addView(ll);
			// Entries start hidden unless this is the remembered section, which therefore appears
			// expanded.
			if (!strTitle.equals(mStringLastClickedTitle)) {
				ll.setVisibility(View.GONE);
			}
			return layout;
		}
		return convertView;
	}
}
