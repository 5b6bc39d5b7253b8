/*
 * Lists selectable data stream items with checkboxes whose state lives on each bean's check flag,
 * and turns the selection into '0'/'1' mask strings indexed by each item's number. For the
 * "DataStream" type with choices shown, the constructor compares the new list with one kept in the
 * static Constants.LAST_DATA_STREAM_LIST. When the two look alike, it adopts the stored beans so
 * earlier check marks reappear. Optional sorting orders rows by locale-aware title, while
 * getMaskString re-sorts by number before building its mask. getMaskStringList splits the checked
 * items into masks that each hold at most DiagnoseConstants.DATASTREAM_PAGE checked entries.
 */
package com.renvenix.x431pro.activity.diagnose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.padII.R;
import com.renvenix.x431pro.common.Constants;

import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class DatastreamSelectListAdapter extends BaseAdapter {
	private ArrayList<BasicSelectMenuBean> list;
	private boolean isOnClickable=true;
	private boolean isSort = false;
	private Comparator<BasicSelectMenuBean> mCollator=null;
	private ArrayList<BasicSelectMenuBean> mSelectList = new ArrayList<BasicSelectMenuBean>();// 用来保存所有被选中的list
	private ArrayList<String> mMaskList = new ArrayList<String>();		//记录datastream的掩码
	/**
	 * Working mask with one '0' per item, reset by initMaskBuilder. Positions set to '1' come from
	 * getNum, so each number must be below the list size.
	 */
	private StringBuilder mMaskStr =new StringBuilder();
	/**
	 * Number of checked items counted into the current mask chunk.
	 */
	private int mMaskCount =0;
	private boolean isReplayDatastream = false;
	private boolean isNeedAutoSelect = false;
	public DatastreamSelectListAdapter(
			ArrayList<BasicSelectMenuBean> list, String type, Context context, boolean isSort,
			boolean isHideChoice, int index, String menu) {
		this.list = list;
		mMaskList.clear();
		initMaskBuilder();
		setSort(isSort);
		if (isSort) {
			// Sorts the caller's list in place by title before any comparison with the stored
			// list.
			mCollator = new SortRuleCollator();
			Collections.sort(list, mCollator);
		}
		inflater = LayoutInflater.from(context);
		// Auto-select applies when an earlier menu index was recorded, that index differs from
		// this one and the caller passes "menu". The index is stored at the end of the constructor
		// for the next adapter.
		if (Constants.MENU_SELECT_INDEX != -1 && index != Constants.MENU_SELECT_INDEX
				&& menu.equals("menu")) {
			isNeedAutoSelect = true;
		}

		if (type.equals("DataStream") && !isHideChoice) {
			// The static list carries bean objects, and so their check flags, from one adapter
			// instance to the next.
			if (Constants.LAST_DATA_STREAM_LIST == null) {
				Constants.LAST_DATA_STREAM_LIST = list;
			} else {
				if (isSort) {
					mCollator = new SortRuleCollator();
					Collections.sort(Constants.LAST_DATA_STREAM_LIST, mCollator);
				}
				// A list with different titles replaces the stored one. An identical list replaces
				// it only when auto-select is set; otherwise the stored beans keep their earlier
				// checks.
				if (!listCompare(list, Constants.LAST_DATA_STREAM_LIST)) {
					Constants.LAST_DATA_STREAM_LIST = list;
				} else {
					if (isNeedAutoSelect) {
						Constants.LAST_DATA_STREAM_LIST = list;
					}
				}
			}

			if (Constants.LAST_DATA_STREAM_LIST != null) {
				if (isSort) {
					mCollator = new SortRuleCollator();
					Collections.sort(Constants.LAST_DATA_STREAM_LIST, mCollator);
				}
				// Matching size plus matching first and last titles make the adapter show the
				// stored beans instead of the new ones.
				if (list.size() == Constants.LAST_DATA_STREAM_LIST.size()
						&& list.get(0).getTitle()
								.equals(Constants.LAST_DATA_STREAM_LIST.get(0).getTitle())
						&& list.get(list.size() - 1).getTitle()
								.equals(Constants.LAST_DATA_STREAM_LIST
										.get(Constants.LAST_DATA_STREAM_LIST.size() - 1).getTitle())) {
					this.list = Constants.LAST_DATA_STREAM_LIST;
				}
			}
		}
		Constants.MENU_SELECT_INDEX = index;
	}

	private boolean listCompare(ArrayList<BasicSelectMenuBean> lList,
			ArrayList<BasicSelectMenuBean> rList) {
		boolean result = true;
		// Cheap checks run first: the sizes, then the first, last and middle titles (indexes 0, 4
		// and 2 for five items), before a full title-by-title scan.
		if (lList.size() != rList.size()) {
			result = false;
		} else {
			if (lList.get(0).getTitle().equals(rList.get(0).getTitle())
					&& lList.get(lList.size() - 1).getTitle()
							.equals(rList.get(rList.size() - 1).getTitle())
					&& lList.get(lList.size() / 2).getTitle().equals(rList.get(rList.size() / 2).getTitle())) {
				for (int i = 0; i < lList.size(); i++) {
					if (!lList.get(i).getTitle().equals(rList.get(i).getTitle())) {
						result = false;
						break;
					}
				}
			} else {
				result = false;
			}
		}
		return result;
	}

	public void setOnClickable(boolean is){
		this.isOnClickable=is;
	}

	private LayoutInflater inflater;
	ViewHolder viewHolder = null;
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_grid_select, null);
			viewHolder.title = (TextView) convertView.findViewById(R.id.tv_list_title);
			viewHolder.check = (CheckBox) convertView.findViewById(R.id.cb_list_select);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.id = list.get(position).getId();
		viewHolder.title.setText(list.get(position).getTitle());
		viewHolder.check.setVisibility(View.VISIBLE);
		viewHolder.check.setChecked(isSelectItem(position));
		// Disabled by default; it is re-enabled with a toggling listener only when clicks are
		// allowed and replay mode is off.
		viewHolder.check.setEnabled(false);
		if (isOnClickable && !isReplayDatastream) {
			viewHolder.check.setEnabled(true);
			viewHolder.check.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setItemCheck(position);
				}
			});
		}
		convertView.setId(position);
		return convertView;
	}
	/**
	 * 描述：Item单击事件回调方法
	 * 
	 * @param
	 */
	public boolean setItemCheck(int which) {

		// Toggles the bean's flag and returns the new state, so an unchecked item returns true.
		boolean flag = false;
		if (list.get(which).isCheck()) {
			flag = false;
		} else {
			flag = true;
		}
		list.get(which).setCheck(flag);
		this.notifyDataSetChanged();
		return flag;
	}
	

	public void setItemCheck(int which, boolean flag) {
		list.get(which).setCheck(flag);
		this.notifyDataSetChanged();
	}

	class ViewHolder {
		public String id;
		public TextView title;
		public CheckBox check;
	}

	/**
	 * 选中的item
	 * 
	 * @param position
	 * @return
	 */
	private boolean isSelectItem(int position) {
		if (null != list && list.size() > 0) {
			return list.get(position).isCheck();
		}
		return false;
	}
	// 全选模式
	public void selectAllItem() {
		if (null != list && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				list.get(i).setCheck(true);
			}
			notifyDataSetChanged();
		}
	}
	public void selectAllItem(int maxIndex) {
		if (null != list && list.size() > 0) {
			// Checks indexes 0 to maxIndex-1; maxIndex must not exceed the list size, or get
			// throws.
			for (int i = 0; i < maxIndex; i++) {
				list.get(i).setCheck(true);
			}
			notifyDataSetChanged();
		}
	}
	/**
	 * 按页全选模式
	 * 
	 * @param startIndex
	 * @param lastIndex
	 */
	public void selectPageItem(int startIndex, int lastIndex) {
		if (null != list && list.size() > 0) {
			// lastIndex is inclusive and clipped to the list size.
			for (int i = startIndex; i < list.size() && i <= lastIndex; i++) {
				list.get(i).setCheck(true);
			}
			notifyDataSetChanged();
		}
	}
	// 取消全选
	public void unSelectItem() {
		if (null != list && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				list.get(i).setCheck(false);
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * 取消所有选中
	 */
	public void antiSelectItem() {
		// Clears every check, the same as unSelectItem.
		if (null != list && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				list.get(i).setCheck(false);
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * 获取第一个选中的位子
	 * 
	 * @return
	 */
	public int getCheckFirstPosition() {
		if (null != list && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).isCheck()) {
					return i;
				}
			}
			// Returns 0 both when item 0 is the first checked item and when nothing is checked.
			return 0;
		}
		return 0;

	}

	/**
	 * 获取Mask,选中时为1,未选中时为0
	 * 
	 * @return mask
	 */
	public String getMaskString() {
		StringBuilder stringBuilder = new StringBuilder();
		// With sorting on, the list is re-sorted in place by number, so mask position i follows
		// number order; the rows keep that order afterwards.
		if (isSort) {
			mCollator = new BaseRuleCollator();
			Collections.sort(list, mCollator);
		}
		for (int i = 0; i < list.size(); i++) {
			stringBuilder.append(isSelectItem(i) ? "1" : "0");
		}
		return stringBuilder.toString();
	}
	/**
	 * 获取Mask Vector,选中时为1,未选中时为0
	 * 
	 * @return mask
	 */
	public ArrayList<String> getMaskStringList() {
		// Starts a fresh list and counter on each call. The working mask is still all zeros, left
		// that way by the constructor or by the previous call's last item.
		mMaskList = new ArrayList<String>();
		mMaskCount=0;
		for (int i = 0; i < list.size(); i++) {
			// pageIndex is 1-based, so the last item, whose pageIndex equals the list size,
			// triggers the final flush.
			setInitMask(list.get(i).getNum(),i+1,list.get(i).isCheck());
		}
		return mMaskList;
	}
	/**
	 * @return 所有被点击的实体类
	 */
	public ArrayList<BasicSelectMenuBean> getAllSelectList() {
		mSelectList = new ArrayList<BasicSelectMenuBean>();
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).isCheck()) {
				mSelectList.add(list.get(i));
			}
		}
		return mSelectList;
	}
	public int getSelectMaskCount(){
		int count = 0;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).isCheck()) {
				count ++;
			}
		}
		return count;
	}
	private void setInitMask(int index,int pageIndex,boolean isCheck){
		if (isCheck) {
			mMaskCount++;
			mMaskStr.setCharAt(index, '1');
		}
		// A chunk is emitted once it holds DATASTREAM_PAGE checks, except on the last item, where
		// any mask containing a '1' is emitted. With a page size of 2 and all five items checked
		// with numbers 0-4, the list becomes 11000, 00110, 00001.
		if (pageIndex<list.size() && mMaskCount == DiagnoseConstants.DATASTREAM_PAGE) {
			mMaskList.add(mMaskStr.toString());
			mMaskCount=0;
			initMaskBuilder();
		}else if(pageIndex>=list.size()){
			if(mMaskStr.toString().contains("1")){
				mMaskList.add(mMaskStr.toString());
			}
			initMaskBuilder();
		}
	}
	private void initMaskBuilder() {
		mMaskStr.delete(0, mMaskStr.length());
		for (int i = 0; i < list.size(); i++) {
			mMaskStr.append("0");
		}
	}
	class SortRuleCollator implements Comparator<BasicSelectMenuBean> {
		RuleBasedCollator collator = null;

		public SortRuleCollator() {
			// 初始化本机的语言环境
			Locale locale = Locale.getDefault();
			if (locale.getCountry().equalsIgnoreCase("CN")) { // 如果是中文语言环境，获取对应的比较器
				collator = (RuleBasedCollator) Collator.getInstance(Locale.CHINA);
			} else { // 其他语言环境，获取对应的比较器
				collator = (RuleBasedCollator) Collator.getInstance(locale);
			}
		}

		/**
		 * Titles are compared with the collator; if either title is null, the pair counts as
		 * equal.
		 */
		public int compare(BasicSelectMenuBean T1, BasicSelectMenuBean T2) {
			String param1 = T1.getTitle();
			String param2 = T2.getTitle();
			if (param1 != null && param2 != null) {
				return collator.compare(param1, param2);
			} else {
				return 0;
			}
		}
	}
	class BaseRuleCollator implements Comparator<BasicSelectMenuBean> {
		@Override
		public int compare(BasicSelectMenuBean T1, BasicSelectMenuBean T2) {
			int numL = T1.getNum();
			int numR = T2.getNum();
			// Orders items by ascending number, the order getMaskString relies on.
			return (numL - numR);

		}
	}

	public boolean isSort() {
		return isSort;
	}

	public void setSort(boolean isSort) {
		this.isSort = isSort;
	}

	public void setReplaydatastreamFlag(boolean flag){
		// While set, getView leaves every checkbox disabled.
		isReplayDatastream = flag;
	}
}
