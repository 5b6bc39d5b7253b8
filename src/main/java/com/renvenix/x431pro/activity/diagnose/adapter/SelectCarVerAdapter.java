/*
 * Shows the installed versions of one software package as rows. Each row has the same upper-cased
 * software name, a version string, and a delete button that passes the row's position to the
 * listener. The constructor sorts versions newest first, and the first row's delete button is
 * hidden. itemIsActive marks the highlighted row, with −1 when there are no rows.
 */
package com.renvenix.x431pro.activity.diagnose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.diagnose.listenter.OnDelectDataListenter;
import com.renvenix.x431pro.module.diagnose.model.CarVersionInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class SelectCarVerAdapter extends BaseAdapter {

	private ArrayList<CarVersionInfo> list = null;
	/**
	 * Starts at 0 so the first, newest row is highlighted; a null or empty list sets it to −1.
	 */
	private int itemIsActive = 0;
	private String softName = "";
	private ViewHolder viewHolder = null;
	private LayoutInflater inflater;
	OnDelectDataListenter delListenter = null;
	public SelectCarVerAdapter(Context mContext,
			ArrayList<CarVersionInfo> list, String softName, OnDelectDataListenter delListenter) {
		this.list = list;
		if (list != null) {
			// Sorts the caller's list in place; updateList, in contrast, keeps whatever order it
			// is given.
			Collections.sort(list, new SortRuleCollator());

			if (this.list.size() == 0)
				itemIsActive = -1;
		} else {
			itemIsActive = -1;
		}
		this.softName = softName;
		this.delListenter = delListenter;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_list_carver, null);
			viewHolder = new ViewHolder();
			viewHolder.name = (TextView) convertView
					.findViewById(R.id.tv_carname);
			viewHolder.ver = (TextView) convertView
					.findViewById(R.id.tv_carver);
			viewHolder.del = (ImageView) convertView.findViewById(R.id.btn_del);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.name.setText(softName.toUpperCase(Locale.getDefault()));
		viewHolder.ver.setText(list.get(position).getVersion());
		// A new listener is attached on every bind, so a recycled row always deletes the position
		// it currently shows.
		viewHolder.del.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				delListenter.delSoftByPosition(position);
			}
		});
		// INVISIBLE rather than GONE keeps the button's space, so the first row lines up with the
		// others.
		viewHolder.del.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);

		// 对被选择项进行照明激活操作
		if (itemIsActive == position)
			convertView.setActivated(true);
		else
			convertView.setActivated(false);

		return convertView;
	}

	// 判断哪个item应该被激活
	public void setItemIsActive(int itemIsActive) {

		this.itemIsActive = itemIsActive;
		notifyDataSetChanged();
	}

	public int getItemSelect() {

		return itemIsActive;
	}

	/**
	 * An empty or null list clears the highlight to −1. A non-empty list keeps the current index,
	 * or selects row 0 if nothing was highlighted.
	 */
	public void updateList(ArrayList<CarVersionInfo> list) {
		this.list = list;
		if (list != null) {
			if (this.list.size() == 0) {
				itemIsActive = -1;
			} else {
				if (itemIsActive == -1) {
					itemIsActive = 0;
				}
			}
		} else {

			itemIsActive = -1;
		}

		notifyDataSetChanged();
	}

	class ViewHolder {
		TextView name;
		TextView ver;
		ImageView del;
	}

	/**
	 * Removes every "V" and compares the numbers in reverse, so "V10.20" (10.2) sorts before
	 * "V9.80" (9.8). Because the versions are compared as decimals, "V1.9" sorts before "V1.10". A
	 * version that does not parse throws during the sort.
	 */
	class SortRuleCollator implements Comparator<CarVersionInfo> {
		@Override
		public int compare(CarVersionInfo bean1, CarVersionInfo bean2) {

			double lhsVersion = Double.parseDouble(bean1.getVersion().replace("V", ""));
			double rhsVersion = Double.parseDouble(bean2.getVersion().replace("V", ""));
			return Double.compare(rhsVersion, lhsVersion);
		}

	}

}
