/*
 * Shows warning records in a list, newest first, and opens popups with car details or a warning's
 * full text. The constructor and refresh sort the record list in place. getView binds each row:
 * unread rows get a darker colour, the icon follows the warning type, and a date header appears
 * when a row's day differs from the row above. The same getView stores each record's parsed
 * timestamp on the record. Subclasses implement onUrlOnClick, which runs when a warning's detail
 * text carries an href link and is touched.
 */
package com.renvenix.x431pro.activity.golo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvenix.padII.R;
import com.renvenix.x431pro.module.golo.model.GoloDetailInfo;
import com.renvenix.x431pro.module.golo.model.WarnList;
import com.renvenix.x431pro.utils.Tools;
import com.renvenix.x431pro.utils.date.DateUtils;
import com.renvenix.x431pro.widget.pulltorefresh.PullToRefreshListView;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 提醒列表适配器
 */
public abstract class WarnTipAdapter extends BaseAdapter {
	/**
	 * Collections.sort reorders this list in place, so the caller's own list ends up sorted too.
	 */
	private List<WarnList> datas = null;
	private LayoutInflater inflater = null;
	private GoloDetailInfo remindDetail = null;
	private Context mContext = null;
	private PopupWindow carDetailPopwindow = null;
	private PopupWindow warnDetailPopwindow = null;
	/**
	 * Each getView call overwrites this and the warnList field, so they only hold the row bound
	 * most recently.
	 */
	private ViewHold viewHold = null;
	private WarnList warnList = null;
	private int selectedPosition = -1;

	public WarnTipAdapter(Context context, List<WarnList> datas,
			GoloDetailInfo remindDetail, PullToRefreshListView mRemindListView) {
		this.datas = datas;
		this.mContext = context;
		if (datas != null)
			Collections.sort(datas, new SortRuleCollator());
		// When no detail is given the field stays null, and getView leaves each row's car name and
		// plate as the layout has them.
		if (remindDetail != null)
			this.remindDetail = remindDetail;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list never asks getItem or getView for an item.
		return null == datas ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 控件缓存
	 */
	public static class ViewHold {
		TextView carName;
		TextView carNum;
		TextView description;
		TextView tipName;
		TextView tiptime;
		TextView lettertime;
		TextView letterpadding;
		TextView letterline;
		ImageView tipicon;

		public ViewHold() {
			description = null;
		}

		public TextView getDescriptionView() {
			return description;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated only when the list has no recycled view to hand back.
		if (convertView == null) {
			viewHold = new ViewHold();
			convertView = inflater.inflate(R.layout.item_golo_tip_list, null);
			viewHold.tipicon = (ImageView) convertView
					.findViewById(R.id.img_tip);
			viewHold.carNum = (TextView) convertView
					.findViewById(R.id.tv_car_num);
			viewHold.carName = (TextView) convertView
					.findViewById(R.id.tv_carname);
			viewHold.tiptime = (TextView) convertView
					.findViewById(R.id.tv_created);
			viewHold.description = (TextView) convertView
					.findViewById(R.id.tv_description);
			viewHold.tipName = (TextView) convertView
					.findViewById(R.id.tv_tip_name);
			viewHold.lettertime = (TextView) convertView
					.findViewById(R.id.title_letter);
			viewHold.letterpadding = (TextView) convertView
					.findViewById(R.id.title_letter_padding);
			viewHold.letterline = (TextView) convertView
					.findViewById(R.id.title_letter_linear);

			convertView.setTag(viewHold);
		} else
			viewHold = (ViewHold) convertView.getTag();
		// Car name and plate come from the one shared detail object, so every row shows the same
		// values.
		if (remindDetail != null) {
			viewHold.carName.setText(remindDetail.getAuto_code());
			viewHold.carNum.setText(remindDetail.getMine_car_plate_num());
		}
		warnList = datas.get(position);
		if (warnList != null) {
			// A zero timestamp means the time string has not been parsed yet; it is parsed once
			// and cached on the record for later binds and neighbour checks.
			if (0 == warnList.getLong_time_style())
				warnList.setLong_time_style(DateUtils.getTimestamp(warnList
						.getTime()));
			// An is_read value of "0" means unread; unread text is #212121 and read text is
			// #9e9e9e.
			boolean isNoRead = warnList.getIs_read().equals("0");
			// The leading bracketed tag is removed before the content is rendered as HTML.
			viewHold.description.setText(Html.fromHtml(cutTipName(warnList
					.getContent())));
			viewHold.description.setTextColor(isNoRead ? Color
					.parseColor("#212121") : Color.parseColor("#9e9e9e"));
			viewHold.tiptime.setText(Tools.getDate(
					warnList.getLong_time_style(), "HH:mm:ss"
					));
			viewHold.tiptime.setTextColor(isNoRead ? Color
					.parseColor("#212121") : Color.parseColor("#9e9e9e"));
			viewHold.tipName.setText(warnList.getAlarm_type());
			viewHold.tipName.setTextColor(isNoRead ? Color
					.parseColor("#212121") : Color.parseColor("#9e9e9e"));
			viewHold.carNum.setTextColor(isNoRead ? Color
					.parseColor("#212121") : Color.parseColor("#9e9e9e"));
			viewHold.tipicon.setImageResource(getTipImage(warnList.getType()));
			String time1 = Tools.getDate(warnList.getLong_time_style(),
					"yyyy-MM-dd");
			// Inside this branch the position is above zero. If the previous record is on a
			// different day, the header, padding and line are all shown; if it is on the same day,
			// all three are hidden.
			if (position > 0) {
				// The previous record may not have been bound yet, so its timestamp is parsed here
				// when still zero.
				if (0 == datas.get(position - 1).getLong_time_style())
					datas.get(position - 1).setLong_time_style(
							DateUtils.getTimestamp(datas.get(position - 1)
									.getTime()));
				String time2 = Tools.getDate(datas.get(position - 1)
						.getLong_time_style(), "yyyy-MM-dd");
				setVisibility(viewHold.lettertime, position == 0
						|| !time1.equals(time2));
				setVisibility(viewHold.letterpadding, position != 0
						&& !time1.equals(time2));
				setVisibility(viewHold.letterline, !(position != 0
						&& time1.equals(time2)));
			} else {
				// The first row always opens a section: it shows the header and line and hides the
				// padding.
				setVisibility(viewHold.lettertime, position == 0);
				setVisibility(viewHold.letterpadding, !(position == 0));
				setVisibility(viewHold.letterline, position == 0);
			}
			viewHold.lettertime.setText(Tools.getDate(
					warnList.getLong_time_style(), "yyyy-MM-dd"));
		}
		return convertView;
	}

	/**
	 * Replaces the data, sorts it newest first just as the constructor does, then redraws.
	 */
	public void refresh(List<WarnList> datas) {
		this.datas = datas;
		if (datas != null)
			Collections.sort(datas, new SortRuleCollator());
		notifyDataSetChanged();
	}

	public void refresh(GoloDetailInfo remindDetail) {
		this.remindDetail = remindDetail;
		notifyDataSetChanged();
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	/**
	 * A null view, for example an ID missing from the layout, is skipped instead of throwing.
	 */
	private void setVisibility(View view, boolean status) {
		if (null != view) {
			view.setVisibility(status ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * 根据提醒类型编号选择图标，无法解析时使用默认图标
	 */
	private int getTipImage(String type) {
		// Types 7, 41, 64 and 44 share one icon and type 8 uses warntip_42. Any other number, or a
		// type that cannot be parsed as an integer, keeps this default icon.
		int image = R.drawable.warntip_0;
		try {
			int state = Integer.parseInt(type);
			switch (state) {
			case 2:
				image = R.drawable.warntip_2;
				break;
			case 4:
				image = R.drawable.warntip_4;
				break;
			case 8:
				image = R.drawable.warntip_42;
				break;
			case 7:
			case 41:
			case 64:
			case 44:
				image = R.drawable.warntip_64;
				break;
			default:
				break;
			}
		} catch (NumberFormatException e) {

		}
		return image;
	}

	/**
	 * 车辆详情窗口
	 */
	public void showCarDetail(View view, GoloDetailInfo goloDetailInfo) {
		LayoutInflater inflater = LayoutInflater.from(mContext);

		View popview = inflater.inflate(R.layout.pop_layout_cardetail, null);

		TextView car_name = (TextView) popview.findViewById(R.id.car_name);
		TextView car_type = (TextView) popview.findViewById(R.id.car_type);
		TextView car_vehicle = (TextView) popview.findViewById(R.id.car_vehicle);
		TextView car_engine_num = (TextView) popview.findViewById(R.id.car_engine_num);
		TextView car_producing_year = (TextView) popview.findViewById(R.id.car_producing_year);
		TextView car_gearbox_type = (TextView) popview.findViewById(R.id.car_gearbox_type);
		TextView car_displacement = (TextView) popview.findViewById(R.id.car_displacement);
		TextView car_brand_vin = (TextView) popview.findViewById(R.id.car_brand_vin);
		
		car_name.setText(goloDetailInfo.getMine_car_name());
		car_type.setText(goloDetailInfo.getCar_type_id());
		car_vehicle.setText("");
		car_engine_num.setText(goloDetailInfo.getCar_engine_num());
		car_producing_year.setText(goloDetailInfo.getCar_producing_year());
		car_gearbox_type.setText(goloDetailInfo.getCar_gearbox_type());
		car_displacement.setText(goloDetailInfo.getCar_displacement());
		car_brand_vin.setText(goloDetailInfo.getCar_brand_vin());
		
		// The popup's size is read from integer resources, so it can differ per screen
		// configuration.
		int width = mContext.getResources().getInteger(R.integer.golo_detail_car_width);
		int height = mContext.getResources().getInteger(R.integer.golo_detail_car_height);
		carDetailPopwindow = new PopupWindow(popview,width,height);

		carDetailPopwindow.setFocusable(true);
		carDetailPopwindow.setTouchable(true);
		carDetailPopwindow.setOutsideTouchable(true);
		// The background drawable works together with outside touch so that a tap outside the
		// popup closes it.
		carDetailPopwindow.setBackgroundDrawable(new ColorDrawable());
		carDetailPopwindow.update();
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		
		int iShowType;
		// In vertical mode the popup goes above the anchor if the anchor's screen y is greater
		// than the popup height. For example, with height 400 and anchor y 500 its top is at 100;
		// otherwise it drops below the anchor.
		if(mContext.getResources().getBoolean(R.bool.isShow_pop_vertical)){//上下方向		
			if(location[1] > height)
				iShowType = 1;
			else 
				iShowType = 0;
			if (iShowType == 0){
				popview.setBackgroundResource(R.drawable.cardetail_popbg_u);
				carDetailPopwindow.showAsDropDown(view);
			}else if (iShowType == 1){
				popview.setBackgroundResource(R.drawable.cardetail_popbg_d);
				carDetailPopwindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1] - carDetailPopwindow.getHeight());
			}
		}else{//左右方向
			// In side mode the screen y is split into bands one third of the popup height tall,
			// and the band index is capped at 2. The popup sits right of the anchor, raised by 0,
			// 2/5 or 6/7 of its height. For example, with height 300 and y 250 the band is 2 and
			// the rise is 300/7*6 = 252.
			int sizeHeight = height / 3;
			iShowType = location[1] / sizeHeight;
			if (iShowType > 2)
				iShowType = 2;
			if (iShowType == 0) {// 显示在右上
				popview.setBackgroundResource(R.drawable.golodetail_popbg_u);
				carDetailPopwindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth(), location[1]);
			} else if (iShowType == 1) {// 显示在右中
				popview.setBackgroundResource(R.drawable.golodetail_popbg_m);
				carDetailPopwindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth(), location[1] - (height / 5 * 2));
			} else if (iShowType == 2) {// 显示在右下
				popview.setBackgroundResource(R.drawable.golodetail_popbg_d);
				carDetailPopwindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth(), location[1] - (height / 7 * 6));
			}
		}
	}

	/**
	 * 提醒信息详情框
	 */
	public void showWarnDetail(View view, String tipName) {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View popview = inflater.inflate(R.layout.pop_layout_warndetail, null);
		TextView warn_content = (TextView) popview
				.findViewById(R.id.warn_content);
		warn_content.setText(Html.fromHtml(cutTipName(tipName)));

		// The link is taken from the raw text before the tag is removed.
		final String url = getUrl(tipName);
		int width = mContext.getResources().getInteger(R.integer.golo_detail_tip_width);
		// The popup is made twice the anchor's height.
		final int height = view.getHeight() * 2;
		warnDetailPopwindow = new PopupWindow(popview, width, height);
		warnDetailPopwindow.setFocusable(true);
		warnDetailPopwindow.setTouchable(true);
		warnDetailPopwindow.setOutsideTouchable(true);
		warnDetailPopwindow.setBackgroundDrawable(new ColorDrawable());
		// A touch handler is attached only when a link was found. On ACTION_DOWN it hands the link
		// to the subclass, closes the popup and consumes the event.
		if (!TextUtils.isEmpty(url))
			warn_content.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View view, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						onUrlOnClick(url);
						warnDetailPopwindow.dismiss();
						return true;
					}
					return false;
				}
			});

		warnDetailPopwindow.update();
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		// The popup opens above the anchor only if there is room for its full height plus a
		// 30-pixel margin; otherwise it drops below.
		if ((location[1] - 30) > height) {
			popview.setBackgroundResource(R.drawable.warndetail_popbg_d);
			warnDetailPopwindow.showAtLocation(view, Gravity.NO_GRAVITY,
					location[0], location[1] - warnDetailPopwindow.getHeight());
		} else {
			popview.setBackgroundResource(R.drawable.warndetail_popbg_u);
			warnDetailPopwindow.showAsDropDown(view);
		}
	}

	/**
	 * Removes everything up to and including the first matching closing bracket, for either
	 * "[...]" or "【...】". If the closing bracket is missing, indexOf gives -1 and the text is kept
	 * whole. A null input throws inside the try and is returned as null.
	 */
	private String cutTipName(String tip) {
		try {
			if (tip.startsWith("[")) {
				tip = tip.substring(tip.indexOf("]") + 1);
			} else if (tip.startsWith("\u3010")) {
				tip = tip.substring(tip.indexOf("\u3011") + 1);
			}
		} catch (Exception e) {
			e.toString();
		}
		return tip;
	}

	/**
	 * Returns the value of the first href="..." in the text. The lazy group stops at the first
	 * closing quote, so href="a" href="b" gives "a". With no match, or a null input that throws
	 * inside the try, it returns "".
	 */
	public String getUrl(String info) {
		try {
			Pattern p = Pattern.compile("href=\"(.*?)\"");
			Matcher m = p.matcher(info);
			while (m.find()) {
				String url = m.group(1);
				return url;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * url点击
	 */
	public abstract void onUrlOnClick(String url);

	/**
	 * Orders records by parsed time in descending order, so the newest comes first and date
	 * headers in getView group consecutive rows by day.
	 */
	class SortRuleCollator implements Comparator<WarnList> {
		
		@Override
		public int compare(WarnList bijiexiangmu1, WarnList bijiexiangmu2) {
			Date data1 = DateUtils.getTimesDate(bijiexiangmu1.getTime());
			Date data2 = DateUtils.getTimesDate(bijiexiangmu2.getTime());
			return data2.compareTo(data1);
		}

	}
}
