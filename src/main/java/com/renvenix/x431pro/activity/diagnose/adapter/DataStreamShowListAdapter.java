/*
 * Displays data stream rows (title, value, unit and an optional standard value) and keeps a
 * separate per-row selection mask parsed from a string of '0' and '1' characters. The caller
 * supplies rows through updateList, which first converts units to the application's measurement
 * setting; reUpdateList re-runs that conversion on the rows already held. The translation map, the
 * standard-value switch and the highlighted row are set through setters and take effect on the
 * next getView. Data updates never resize the selection mask, so its length stays that of the
 * constructor's mask.
 */
package com.renvenix.x431pro.activity.diagnose.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.padII.R;
import com.renvenix.x431pro.module.diagnose.model.SerializableMap;
import com.renvenix.x431pro.utils.Tools;
import com.renvenix.x431pro.utils.conversion.MeasureConversion;

import java.util.ArrayList;
import java.util.List;

public class DataStreamShowListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<BasicDataStreamBean> mData = new ArrayList<BasicDataStreamBean>();
	/**
	 * One entry per mask character, true for '1'. Indexes line up with row positions, but the list
	 * is sized by the mask, not by mData.
	 */
	private List<Boolean> mIsSelect = new ArrayList<Boolean>();
	private String mCurrentType;
	/**
	 * "1" in any case shows the standard-value column, and any other string hides it. Must not be
	 * null, since getView calls compareToIgnoreCase on it.
	 */
	private String mShowStandValue = "0";
	/**
	 * Position drawn in the activated state; -1 matches no position, so no row is activated.
	 */
	private int itemIsActive = -1;
	private SerializableMap translationMap;

	private Context mContext;

	public DataStreamShowListAdapter(String type, String mask, Context context) {
		mCurrentType = type;
		// Builds mIsSelect from the mask; for example "101" gives true, false, true.
		initCheckBox(mask);
		mInflater = LayoutInflater.from(context);
		mContext = context;
	}

	public void setTranslationMap(SerializableMap translationMap) {
		this.translationMap = translationMap;
	}
	/**
	 * 设置是否显示基准值
	 * @param showStandValue
	 */
	public void setStandValue(String showStandValue){
		mShowStandValue = showStandValue;
	}

	@Override
	public int getCount() {
		return mData != null ? mData.size() : 0;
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
	public synchronized View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (null == convertView) {
			viewHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.item_list_datastream, null);
			viewHolder.title = (TextView) convertView.findViewById(R.id.title);
			viewHolder.value = (TextView) convertView.findViewById(R.id.value);
			viewHolder.unit = (TextView) convertView.findViewById(R.id.unit);
			viewHolder.standValue = (TextView) convertView.findViewById(R.id.standValue);
			viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_list_select);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.id = mData.get(position).getId();

		String title = mData.get(position).getTitle();
		// A translation is used only when the map has a non-empty entry keyed by the raw title;
		// otherwise the raw title is shown.
		if(translationMap != null && translationMap.getMap() != null){
			String translatedTitle = (String) translationMap.getMap().get(title);
			if(!TextUtils.isEmpty(translatedTitle)){
				viewHolder.title.setText(translatedTitle);
			}else{
				viewHolder.title.setText(title);
			}
		}else{
			viewHolder.title.setText(title);
		}
		if (mShowStandValue.compareToIgnoreCase("1") == 0) {
			viewHolder.standValue.setVisibility(View.VISIBLE);
			viewHolder.standValue.setText(mData.get(position).getStandardvalue());
		} else {
			viewHolder.standValue.setVisibility(View.GONE);

		}

		// A value status of "1" paints the row red. Null or any other status resets it to
		// transparent, which a recycled view needs.
		if (mData.get(position).getValuestatus() != null
				&& mData.get(position).getValuestatus().compareToIgnoreCase("1") == 0) {
			convertView.setBackgroundColor(Color.RED);
		} else {
			convertView.setBackgroundColor(Color.TRANSPARENT);
		}
		viewHolder.value.setText(mData.get(position).getValue());
		viewHolder.unit.setText(mData.get(position).getUnit());
		// The checkbox stays hidden in this list, yet its checked state still follows the mask.
		viewHolder.checkBox.setVisibility(View.GONE);
		viewHolder.checkBox.setChecked(isSelectItem(position));
		viewHolder.checkBox.setClickable(false);
		// Both branches set the state, so a recycled view does not keep the highlight of the row
		// it showed before.
		if(itemIsActive==position){
			convertView.setActivated(true);
		}else{
			convertView.setActivated(false);
		}
		return convertView;
	}

	public void updateList(ArrayList<BasicDataStreamBean> mlist) {
		// Rows are replaced by the list returned from MeasureConversion, using the measurement
		// setting read from the context at call time.
		mData = MeasureConversion.convertMeasure(Tools.getApplicationMeasuresion(mContext), mlist);
		this.notifyDataSetChanged();
	}
	public void setCheck(int which) {
		// Only an index inside the current rows becomes active; an out-of-range value leaves the
		// highlight unchanged.
		if(mData.size()>0 && mData.size()>which && !mData.get(which).equals("")){
			this.itemIsActive=which;
			this.notifyDataSetChanged();
		}
	}
	class ViewHolder {
		TextView title;
		TextView value;
		TextView unit;
		TextView standValue;
		CheckBox checkBox;
		public String id;
	}

	/**
	 * 初始化Mask,用于选中需要显示的数据流
	 */
	private void initCheckBox(String mask) {
		for (int i = 0; i < mask.length(); i++) {
			char c = mask.charAt(i);
			mIsSelect.add(c == '1');
		}
	}

	/**
	 * 判断checkbox是否被选择
	 * 
	 * @param position
	 *            checkbox所在的item的位置
	 */
	private boolean isSelectItem(int position) {
		boolean result = false;
		// Positions past the end of the mask land in the catch and count as unselected; for
		// example, position 5 with a 3-character mask returns false.
		if (null != mIsSelect && mIsSelect.size() > 0) {
			try {
				result = mIsSelect.get(position);
			} catch (Exception e) {
			}
		}
		return result;
	}

	// 全选模式
	public void setAllItemChecked(boolean checked) {
		if (null != mIsSelect && mIsSelect.size() > 0) {
			for (int i = 0; i < mIsSelect.size(); i++) {
				mIsSelect.set(i, checked);
			}
			notifyDataSetChanged();
		}
	}
	/**
	 * 按页全选模式
	 * @param startIndex
	 * @param lastIndex
	 */
	public void selectPageItem(int startIndex,int lastIndex){
		if (null != mIsSelect && mIsSelect.size() > 0) {
			// lastIndex is inclusive and clipped to the mask length, so 10..19 on a 15-entry mask
			// selects 10 through 14.
			for (int i = startIndex; i < mIsSelect.size() && i <= lastIndex; i++) {
				mIsSelect.set(i, true);
			}
			notifyDataSetChanged();
		}
	}
	/**
	 * 反选功能实现
	 */
	public void antiSelectItem(){
		if (null != mIsSelect && mIsSelect.size() > 0) {
			for (int i = 0; i < mIsSelect.size(); i++) {
				// Inverts each entry, so a mask read back as "101" becomes "010".
				mIsSelect.set(i, !mIsSelect.get(i));
			}
			notifyDataSetChanged();
		}
	}
	/**
	 * 获取Mask,选中时为1,未选中时为0
	 * 
	 * @return mask
	 */
	public String getMaskString() {
		StringBuilder stringBuilder = new StringBuilder();
		// Output length equals the mask length, not the row count.
		for (int i = 0; i < mIsSelect.size(); i++) {
			stringBuilder.append(isSelectItem(i) ? "1" : "0");
		}
		return stringBuilder.toString();
	}

	/**
	 * 描述：得到被选中的项的个数.
	 */
	public int getselectNum() {
		int count = 0;
		for (int i = 0; i < mIsSelect.size(); i++) {
			if (isSelectItem(i)) {
				count++;
			}
		}
		return count;

	}
	/**
	 * 获取选中的position
	 */
	public int getItemSelect(){
		return this.itemIsActive;
	}
	/**
	 * @param select
	 * set select position
	 */
	public void setItemSelect(int select){
		this.itemIsActive=select;
		notifyDataSetChanged();
	}
	public void reUpdateList() {
		// Re-runs unit conversion on the rows already held, reading the measurement setting
		// current at call time.
		mData = MeasureConversion.convertMeasure(Tools.getApplicationMeasuresion(mContext), mData);
		this.notifyDataSetChanged();
	}
}
