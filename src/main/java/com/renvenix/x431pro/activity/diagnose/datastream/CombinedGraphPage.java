/*
 * Draws up to four data-stream items as lines in one chart, with legends above it. The constructor
 * sets up one renderer holding a Y scale and a series per line. load builds the views over that
 * renderer and those series, and unload drops only the views, so data and legends survive paging.
 * updateDataStream chooses where in the stream the page's items start, and show refills each
 * series, legend and axis, then repaints when the views exist.
 */
package com.renvenix.x431pro.activity.diagnose.datastream;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.achartengineslim.DataStreamGraphicalView;
import com.renvenix.achartengineslim.chart.DataStreamChart;
import com.renvenix.achartengineslim.model.XYSeries;
import com.renvenix.achartengineslim.renderer.XYMultipleSeriesRenderer;
import com.renvenix.achartengineslim.renderer.XYSeriesRenderer;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.x431pro.activity.diagnose.adapter.GraphPagerAdapter;
import com.renvenix.x431pro.module.diagnose.GraphConfiguration;
import com.renvenix.x431pro.module.diagnose.model.SerializableMap;
import com.renvenix.x431pro.utils.DataStreamUpdatingUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A page with the items startIndex to startIndex + count (at most four) in one graph, each line on
 * its own Y scale in its own colour, above it a line a item: title, latest value and unit. The page
 * belongs to big page bigPageIndex (the software's page of DATASTREAM_PAGE items).
 */
public class CombinedGraphPage implements GraphPagerAdapter.GraphPage {
	private static final int MAX_LINES = 4;
	private final Context mContext;
	private final int mBigPageIndex;
	private final int mStartIndex;
	private final int mCount;
	private int mShowStartIndex;
	private final XYMultipleSeriesRenderer mRenderer = new XYMultipleSeriesRenderer(MAX_LINES);
	private final XYSeries[] mSeries;
	private final String[] mLegends;
	private TextView[] mLegendViews;
	private DataStreamGraphicalView mGraphView;

	public CombinedGraphPage(Context context, int bigPageIndex, int startIndex, int count) {
		mContext = context;
		mBigPageIndex = bigPageIndex;
		mStartIndex = startIndex;
		mShowStartIndex = startIndex;
		// Counts over four are cut to four, so the arrays and loops below hold only mCount lines.
		mCount = Math.min(count, MAX_LINES);
		mSeries = new XYSeries[mCount];
		mLegends = new String[mCount];
		mRenderer.setAntialiasing(true);
		mRenderer.setApplyBackgroundColor(true);
		mRenderer.setBackgroundColor(Color.WHITE);
		mRenderer.setLabelsTextSize(14);
		mRenderer.setMargins(new int[] { 20, 110, 25, 110 });
		mRenderer.setShowGrid(true);
		mRenderer.setGridColor(Color.BLACK);
		mRenderer.setAxesColor(Color.BLACK);
		mRenderer.setXLabelsColor(Color.BLACK);
		mRenderer.setYLabelsPadding(3);
		mRenderer.setYLabels(6);
		mRenderer.setXLabels(9);
		mRenderer.setShowLegend(false);
		for (int i = 0; i < mCount; i++) {
			mSeries[i] = new XYSeries("");
			mLegends[i] = "";
			// Scale i belongs to line i. Its X axis spans the number of values kept per item, and
			// its colour is also used for the legend text in load.
			mRenderer.setYInnerLabels(5, i);
			mRenderer.setXAxisMax(GraphConfiguration.getMaxGraphFPSNum(), i);
			XYSeriesRenderer line = new XYSeriesRenderer();
			line.setColor(GraphConfiguration.getPaintColor(i));
			line.setLineWidth(3);
			mRenderer.addSeriesRenderer(line);
		}
	}

	@Override
	public View load(ViewGroup container) {
		LinearLayout page = new LinearLayout(mContext);
		page.setOrientation(LinearLayout.VERTICAL);
		page.setBackgroundColor(Color.WHITE);
		mLegendViews = new TextView[mCount];
		for (int i = 0; i < mCount; i++) {
			mLegendViews[i] = new TextView(mContext);
			mLegendViews[i].setTextColor(GraphConfiguration.getPaintColor(i));
			mLegendViews[i].setText(mLegends[i]);
			page.addView(mLegendViews[i]);
		}
		// Each load builds a new graph view over the same renderer and series, so a reloaded page
		// shows the values drawn before.
		mGraphView = new DataStreamGraphicalView(mContext, new DataStreamChart(mRenderer, mSeries));
		// Height 0 with weight 1 lets the graph fill the space the legends leave.
		page.addView(mGraphView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		return page;
	}

	@Override
	public void unload() {
		mLegendViews = null;
		mGraphView = null;
	}

	/** dataAll holds every item shown in the pager; the page takes its own. */
	public void updateDataStream(List<ArrayList<BasicDataStreamBean>> dataAll, long times, SerializableMap translationMap) {
		show(dataAll, mStartIndex, times, translationMap);
	}

	/**
	 * Paged data stream ("900"): the software sends the items of the big page on screen, or, while
	 * recording or whenever it sends all streamCount items, all of them; the page then takes its
	 * items from its big page's place (bigPageIndex * perBigPageCount).
	 */
	public void updateDataStream(List<ArrayList<BasicDataStreamBean>> dataAll, long times, int streamCount,
			int perBigPageCount, boolean isRecording, SerializableMap translationMap) {
		// Big page 2 of 20 items with start 8 gives 48. When the whole stream is sent, the items
		// are read from 48; otherwise they are read from 8 within the big page sent.
		mShowStartIndex = mBigPageIndex * perBigPageCount + mStartIndex;
		boolean all = isRecording || dataAll.size() == streamCount;
		show(dataAll, all ? mShowStartIndex : mStartIndex, times, translationMap);
	}

	private void show(List<ArrayList<BasicDataStreamBean>> data, int from, long times, SerializableMap translationMap) {
		int timeRange = GraphConfiguration.getMaxGraphFPSNum();
		// X positions end at the frame count: with 100 values kept and times 250, startDraw is 150
		// and the values sit at 150 to 249. Until times exceeds the range they start at 0.
		long startDraw = times > timeRange ? times - timeRange : 0;
		// Items past the end of the data are left as they were, and so is an item with no values.
		for (int i = 0; i < mCount && from + i < data.size(); i++) {
			List<BasicDataStreamBean> values = data.get(from + i);
			if (values.isEmpty()) {
				continue;
			}
			BasicDataStreamBean latest = values.get(values.size() - 1);
			// An item without a unit is taken as text and added with its line's Y label map. An
			// item with a unit is parsed as a number, and unparsable values are drawn at 0.
			String unit = latest.getUnit() == null ? "" : latest.getUnit().trim();
			String title = latest.getTitle();
			if (translationMap != null && translationMap.getMap() != null && translationMap.getMap().get(title) != null) {
				title = translationMap.getMap().get(title);
			}
			mLegends[i] = title.trim() + ": " + latest.getValue() + (unit.isEmpty() ? "" : " " + unit);
			// The series is locked while it is cleared and refilled, so code holding the same lock
			// never sees it half built.
			synchronized (mSeries[i]) {
				mSeries[i].clear();
				for (int j = 0; j < values.size(); j++) {
					if (unit.isEmpty()) {
						DataStreamUpdatingUtils.addTextDataItem(mSeries[i], mRenderer.getYLabelMap(i), j + startDraw, values.get(j)
								.getValue());
					} else {
						double value;
						try {
							value = Double.parseDouble(values.get(j).getValue());
						} catch (NumberFormatException e) {
							value = 0;
						}
						mSeries[i].add(j + startDraw, value);
					}
				}
			}
			if (unit.isEmpty()) {
				DataStreamUpdatingUtils.resetTextDataStreamAxis(mRenderer, mSeries[i], times, i);
			} else {
				DataStreamUpdatingUtils.resetAxis(mRenderer, mSeries[i], times, i);
			}
			// After unload the views are null; the legend is kept in mLegends and shown by the
			// next load.
			if (mLegendViews != null) {
				mLegendViews[i].setText(mLegends[i]);
			}
		}
		if (mGraphView != null) {
			mGraphView.repaint();
		}
	}

	public int getBigPageIndex() {
		return mBigPageIndex;
	}

	public int getCurrentPageStartIndex() {
		return mStartIndex;
	}

	/** The page's first item in the whole data stream. */
	public int getCurrentPageStartShowIndex() {
		return mShowStartIndex;
	}

	public int getCurrentPageStreamCount() {
		return mCount;
	}
}
