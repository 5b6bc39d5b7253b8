/*
 * Shows fault code rows with a title, description, status and optional system label, plus a search
 * button whose clicks are passed by row position to the attached FaultCodeFragment. A description
 * is replaced by a localized text for the fixed marker "CONSULT HANDBOOK", or else by an entry
 * from the optional translation map. setItemIsActive draws one row in the activated state. The
 * report-detail constructor enlarges text when rows are first inflated.
 */
package com.renvenix.x431pro.activity.diagnose.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.diagnose.fragment.FaultCodeFragment;
import com.renvenix.x431pro.module.diagnose.model.SerializableMap;

import java.util.ArrayList;

public class FaultCodeShowListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Held by reference and swapped by updateList; getView expects non-null titles and
	 * descriptions.
	 */
	ArrayList<BasicFaultCodeBean> list;
	/**
	 * -1 activates no row.
	 */
	private int itemIsActive = -1;
	private Context mContext;
	/**
	 * Read only when a row view is inflated, so it affects new views, not recycled ones.
	 */
	private boolean isReportDetailTextSize = false;
	private SerializableMap translationMap;
	private FaultCodeFragment fromFragment;
	private boolean bShowSearchFittings = false;

	public void setTranslationMap(SerializableMap translationMap){
		this.translationMap = translationMap;
	}

	public SerializableMap getTranslationMap(){
		return translationMap;
	}

	public void setFaultCodeFragment(FaultCodeFragment frag){
		this.fromFragment = frag;
	}
	public FaultCodeShowListAdapter(
			ArrayList<BasicFaultCodeBean> list, Context context) {
		inflater = LayoutInflater.from(context);
		this.list = list;
		mContext = context;
	}
	
	public FaultCodeShowListAdapter(
			ArrayList<BasicFaultCodeBean> list, Context context, boolean isReportDetail) {
		inflater = LayoutInflater.from(context);
		this.list = list;
		mContext = context;
		isReportDetailTextSize = isReportDetail;
	}
	public void setShowSearchFitting(boolean bshow){
		this.bShowSearchFittings = bshow;
	}

	@Override
	public int getCount() {
		return null != list ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the bean.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	ViewHolder viewHolder = null;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_list_faultcode, null);
			viewHolder.title = (TextView) convertView.findViewById(R.id.title);
			viewHolder.value = (TextView) convertView.findViewById(R.id.value);
			viewHolder.statue = (TextView) convertView
					.findViewById(R.id.statue);
			viewHolder.sys = (TextView) convertView.findViewById(R.id.sys);
			viewHolder.searchBtn = (LinearLayout) convertView.findViewById(R.id.searchBtn);

			// All four text views use the large dimension, applied in pixels through
			// COMPLEX_UNIT_PX.
			if (isReportDetailTextSize) {
				viewHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						mContext.getResources().getDimensionPixelSize(R.dimen.textsize_large_S));
				viewHolder.value.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						mContext.getResources().getDimensionPixelSize(R.dimen.textsize_large_S));
				viewHolder.statue.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						mContext.getResources().getDimensionPixelSize(R.dimen.textsize_large_S));
				viewHolder.sys.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources()
						.getDimensionPixelSize(R.dimen.textsize_large_S));
			}
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Visibility is reset on every bind because the view may be recycled.
		if(bShowSearchFittings){
			viewHolder.searchBtn.setVisibility(View.VISIBLE);
		}else{
			viewHolder.searchBtn.setVisibility(View.GONE);
		}

		// A new listener on each bind captures this row's position; without a fragment, the click
		// does nothing.
		viewHolder.searchBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(fromFragment != null){
					fromFragment.onFittingsSearchBtnClicked(position);
				}
			}
		});

		viewHolder.id = list.get(position).getId();
		viewHolder.title.setText(list.get(position).getTitle().trim());
		String context = list.get(position).getContext();

		// The marker text takes priority over the translation map. Otherwise a non-empty
		// translation keyed by the raw description is used, falling back to the raw text.
		if(context.equals("CONSULT HANDBOOK")){
			context = mContext.getString(R.string.diagnose_consult_handbook);
			viewHolder.value.setText(context);
		} else if(translationMap != null && translationMap.getMap() != null){
			String translatedContext = (String) translationMap.getMap().get(context);
			if(!TextUtils.isEmpty(translatedContext)){
				viewHolder.value.setText(translatedContext);
			}else{
				viewHolder.value.setText(context);
			}
		}else{
			viewHolder.value.setText(context);
		}
		viewHolder.statue.setText(list.get(position).getStatus());
		// A null or empty system label hides the field and clears old text left in a recycled
		// view.
		if (!TextUtils.isEmpty(list.get(position).getSys())) {
			viewHolder.sys.setText(list.get(position).getSys());
			viewHolder.sys.setVisibility(View.VISIBLE);
		} else {
			viewHolder.sys.setText("");
			viewHolder.sys.setVisibility(View.GONE);
		}
		if (itemIsActive == position) {
			convertView.setActivated(true);
		} else {
			convertView.setActivated(false);
		}
		return convertView;
	}

	public void updateList(ArrayList<BasicFaultCodeBean> list) {
		// Replaces the list reference, so later changes the caller makes to that list show on the
		// next refresh.
		this.list = list;
		this.notifyDataSetChanged();
	}

	public void setItemIsActive(int itemIsActive) {
		this.itemIsActive = itemIsActive;
		this.notifyDataSetChanged();
	}

	/**
	 * 获取选中的position
	 */
	public int getItemSelect() {
		return itemIsActive;
	}

	class ViewHolder {
		public String id;
		TextView title;
		TextView value;
		TextView statue;
		TextView sys;
		public LinearLayout searchBtn;
	}
}
