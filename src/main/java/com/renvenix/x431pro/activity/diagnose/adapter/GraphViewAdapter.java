/*
 * Drives a grid of small live charts, one per data stream. Each list item is one stream's sample
 * history, and its newest sample supplies the title, unit and current value shown above the chart.
 * refreshDataStream replaces the whole list and records the frame counter mTimes, at most once per
 * second unless the unit system changes. getView redraws a chart only when its holder last drew at
 * a different mTimes. Streams with a unit are plotted as numbers, and unitless ones as text
 * levels.
 */
package com.renvenix.x431pro.activity.diagnose.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.achartengineslim.DataStreamGraphicalView;
import com.renvenix.achartengineslim.chart.DataStreamChart;
import com.renvenix.achartengineslim.model.XYSeries;
import com.renvenix.achartengineslim.renderer.DataStreamSeriesRenderer;
import com.renvenix.achartengineslim.renderer.XYSeriesRenderer;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.padII.R;
import com.renvenix.x431pro.module.diagnose.GraphConfiguration;
import com.renvenix.x431pro.module.diagnose.model.SerializableMap;
import com.renvenix.x431pro.utils.DataStreamUpdatingUtils;
import com.renvenix.x431pro.utils.Tools;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GraphViewAdapter extends BaseAdapter {
	private static final String TAG = "GraphViewAdapter";
	/**
	 * Shared by every instance and read and written only through the static accessors at the end
	 * of the class.
	 */
	private static String mShowingType = new String();
	private List<ArrayList<BasicDataStreamBean>> mList;
	private LayoutInflater mInflater;
	private Context mContext;
	private int mItemWidth;
	private ViewGroup.LayoutParams mItemParams;
	/**
	 * Wall-clock milliseconds of the last accepted refresh; 0 means none yet, so the first refresh
	 * is always accepted.
	 */
	private long mTimeStamp;
	/**
	 * Unit system seen at the last accepted refresh; a change forces a refresh even inside the
	 * one-second window.
	 */
	private int oldStyle;
	private SerializableMap translationMap;

	/**
	 * While true, getView never reuses a recycled view and text streams drop their old Y labels.
	 */
	private boolean bChanngelChanged = false;

	public GraphViewAdapter(Context context, int itemWidth, int itemHeight) {
		mList = new ArrayList<ArrayList<BasicDataStreamBean>>();
		mContext = context;
		mItemWidth = itemWidth;
		mInflater = LayoutInflater.from(mContext);
		// Used both for the chart added to each item and for the height of the placeholder text
		// view.
		mItemParams = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight);
	}

	public void setTranslationMap(SerializableMap translationMap) {
		this.translationMap = translationMap;
	}

	public void setChanngelChanged(boolean bChanngelChanged) {
		this.bChanngelChanged = bChanngelChanged;
	}

	/**
	 * Frame counter from the last accepted refresh; it marks the right end of every chart's x
	 * range.
	 */
	private long mTimes = 0;

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public List<BasicDataStreamBean> getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * A recycled view is reused only if it is a RelativeLayout, no channel change is pending, and
	 * it was built for this same position. Otherwise a fresh layout, renderer, series and chart
	 * are created, so a view built for another stream never shows that stream's points.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			List<BasicDataStreamBean> list = getItem(position);
			if (list != null && !list.isEmpty()) {
				ViewHolder holder;
				// Stays empty for a new holder, so the newest raw title is recorded on it below; a
				// reused holder keeps the title it first recorded.
				String strOldTitle = "";
				// 位置未变且可复用时沿用该view，否则重新创建
				if ((convertView == null || ((ViewHolder) convertView.getTag()) == null
						|| ((ViewHolder) convertView.getTag()).icurPos == position) && convertView != null
						&& convertView instanceof RelativeLayout && !bChanngelChanged) {
					 holder = (ViewHolder) convertView.getTag();
					strOldTitle = holder.strTitle;

				} else {
					convertView = mInflater.inflate(R.layout.item_grid_graph, parent, false);
					holder = new ViewHolder();
					holder.mLayout = (LinearLayout) convertView.findViewById(R.id.chart);
					holder.mName = (TextView) convertView.findViewById(R.id.tv_name);
					holder.mValue = (TextView) convertView.findViewById(R.id.tv_currentValue);
					holder.mRenderer = new DataStreamSeriesRenderer();
					holder.mCurrentSeries = new XYSeries(list.get(0).getTitle());

					// The color is chosen by position, so each grid slot keeps the same color
					// across rebuilds.
					DataStreamUpdatingUtils.initSingleDataStreamRenderer(holder.mRenderer, GraphConfiguration
							.getPaintColor(position));
					DataStreamChart chart = new DataStreamChart(holder.mRenderer, holder.mCurrentSeries);
					holder.mChartView = new DataStreamGraphicalView(mContext, chart);

					holder.mLayout.addView(holder.mChartView, mItemParams);

					holder.icurPos = position;
					convertView.setTag(holder);
				}
				// Null becomes empty and a non-empty unit is wrapped, so " km/h " becomes
				// "(km/h)". An empty unit selects text plotting below.
				String strUnit = list.get(list.size() - 1).getUnit();
				strUnit = strUnit != null ? strUnit.trim() : "";
				String strTitle = "";
				if (!strUnit.isEmpty()) {
					strUnit = "(" + strUnit + ")";
				}
				// The translation map is keyed by the raw title; without a match the raw title is
				// shown, and both are trimmed.
				if (translationMap != null && translationMap.getMap() != null
						&& translationMap.getMap().containsKey(list.get(list.size() - 1).getTitle())) {
					strTitle = ((String) translationMap.getMap().get(list.get(list.size() - 1).getTitle())).trim();
				} else {
					strTitle = list.get(list.size() - 1).getTitle().trim();
				}
				strTitle = getFitText(strTitle, "", mItemWidth, holder.mName.getPaint());
				if (strOldTitle.equals("")) {
					strOldTitle = list.get(list.size() - 1).getTitle();
					holder.strTitle = strOldTitle;
				}
				holder.mName.setText(strTitle);
				// Only the value is shortened, so the unit always stays visible after it.
				String strValue = getFitText(list.get(list.size() - 1).getValue(), strUnit, mItemWidth, holder.mValue
						.getPaint());
				holder.mValue.setText(strValue);
				// Skips the redraw when this holder already drew at this mTimes, so rebinding
				// between refreshes reuses the existing points.
				if (holder.mTimes != mTimes) {
					if (strUnit.isEmpty()) {
						updateTextDataStream(holder, list, strOldTitle);
					} else {
						updateSeries(holder, list, strOldTitle);
					}
				}
				holder.mTimes = mTimes;

				return convertView;
			} else {
				// A null or empty history gets a centered message sized like a chart item.
				TextView test = new TextView(mContext);
				test.setText(mContext.getText(R.string.custom_diaglog_message));
				test.setWidth(mItemWidth);
				test.setHeight(mItemParams.height);
				test.setGravity(Gravity.CENTER);

				return test;
			}
		} catch (Exception e) {
			// Any failure while binding falls back to the same placeholder, so one bad stream
			// still leaves the grid intact.
			Log.e("Sanda", "Error[88]=" + e.toString());

			TextView test = new TextView(mContext);
			test.setText(mContext.getText(R.string.custom_diaglog_message));
			test.setWidth(mItemWidth);
			test.setHeight(mItemParams.height);
			test.setGravity(Gravity.CENTER);

			return test;
		}
	}

	/**
	 * 截断字符串使其连同单位适应给定宽度，超出部分以"..."表示
	 */
	private String getFitText(String text, String unit, float width, Paint pl) {

		// Drops one trailing character per pass and appends "..." until text plus unit fits. For
		// example, "Engine speed" might become "Engine sp...". If every character is dropped, or
		// the text is empty, only "..." remains before the unit.
		String textValue = text;
		int len = text.length();
		int index = 0;
		while (pl.measureText(textValue + unit) > width && index < len) {
			index++;
			textValue = text.substring(0, len - index) + "...";
		}
		if (index == len)
			textValue = "...";

		return textValue + unit;
	}

	/**
	 * Rebuilds the numeric series from scratch. Sample i goes at x = startDraw + i, where
	 * startDraw = mTimes − maxFPSNum once mTimes is larger. For example, with mTimes 250 and a
	 * range of 100, points start at x = 150. Values that fail to parse are plotted as 0.
	 */
	private void updateSeries(ViewHolder holder, List<BasicDataStreamBean> list, String strOldTitle) {
		int timeRange = GraphConfiguration.getMaxGraphFPSNum();
		long startDraw = mTimes > timeRange ? mTimes - timeRange : 0;
		holder.mCurrentSeries.clear();
		int iStartSameName = 0;

		for (int i = 0; i < list.size(); i++) {
			try {              
				holder.mCurrentSeries.add(i + startDraw - iStartSameName, Double.parseDouble(list.get(i).getValue()));
			} catch (NumberFormatException e) {
				holder.mCurrentSeries.add(i + startDraw - iStartSameName, 0.0f);
			}
		}

		DataStreamUpdatingUtils.resetAxis(holder.mRenderer, holder.mCurrentSeries, mTimes);
		holder.mChartView.invalidate();
	}

	/**
	 * Places samples on the same x positions as updateSeries, but each text value is mapped to a
	 * level through the renderer's Y label map. That map is cleared on a channel change so labels
	 * of the earlier stream do not remain.
	 */
	private void updateTextDataStream(ViewHolder holder, List<BasicDataStreamBean> list, String strOldTitle) {
		int timeRange = GraphConfiguration.getMaxGraphFPSNum();
		long startDraw = mTimes > timeRange ? mTimes - timeRange : 0;
		holder.mCurrentSeries.clear();
		Map<String, Integer> map = holder.mRenderer.getYLabelMap();
		if (bChanngelChanged) {
			map.clear();
		}
		int iStartSameName = 0;
		for (int i = 0; i < list.size(); i++) {
			DataStreamUpdatingUtils.addTextDataItem(holder.mCurrentSeries, map, i + startDraw - iStartSameName, list
					.get(i).getValue());
		}

		DataStreamUpdatingUtils.resetTextDataStreamAxis(holder.mRenderer, holder.mCurrentSeries, mTimes);
		holder.mChartView.repaint();

	}

	/**
	 * Throttles updates. With a refresh accepted at t = 0, a call at t = 400 ms is dropped unless
	 * the unit system changed, and a call at t = 1000 ms is accepted. Dropped calls keep neither
	 * the list nor curr. An accepted call copies the elements into mList and sets the beans'
	 * shared conversion type before notifying.
	 */
	public void refreshDataStream(List<ArrayList<BasicDataStreamBean>> list, long curr) {
		// 每秒最多刷新一次，单位制改变时立即刷新
		int newStyle = Tools.getApplicationMeasuresion(mContext);

		if (mTimeStamp == 0 || oldStyle != newStyle || (System.currentTimeMillis() - mTimeStamp) >= 1000) {
			if (oldStyle != newStyle) {
				oldStyle = newStyle;
			}

			mTimeStamp = System.currentTimeMillis();
			mTimes = curr;
			mList.clear();
			int iType = Tools.getApplicationMeasuresion(mContext);
			BasicDataStreamBean.currconversionType = iType;
			mList.addAll(list);
			notifyDataSetChanged();
		}

	}

	/**
	 * icurPos and mTimes start at −1, so a new holder never matches a real position check and
	 * redraws on its first bind.
	 */
	class ViewHolder {
		DataStreamGraphicalView mChartView;
		LinearLayout mLayout;
		XYSeries mCurrentSeries;
		TextView mName;
		TextView mValue;
		int icurPos = -1;
		XYSeriesRenderer mCurrentRenderer;
		DataStreamSeriesRenderer mRenderer;
		long mTimes = -1;
		String strTitle;

	}

	/**
	 * Empties the list and notifies the view.
	 */
	public synchronized void clear() {
		mList.clear();
		notifyDataSetChanged();
	}

	public static void setShowingType(String showingType) {
		synchronized (mShowingType) {
			mShowingType = showingType;
		}
	}

	public static String getShowingType() {
		synchronized (mShowingType) {
			return mShowingType;
		}
	}

}
