/*
 * onActivityCreated splits the frame's items into pages and hands them to a ViewPager through
 * GraphPagerAdapter. For small graphs it also sets up the large graph, and it calls the base class
 * only at the end. Each updateDataStream passes the frame's data to every page, and to the large
 * graph while it is shown. It also caches the time and the translation map, so a grid tap can draw
 * its large graph straight away. Page changes update the page number and give the base class the
 * new page.
 */
package com.renvenix.x431pro.activity.mine.replay;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.diagnose.adapter.GraphPagerAdapter;
import com.renvenix.x431pro.activity.diagnose.datastream.CombinedGraphPage;
import com.renvenix.x431pro.activity.diagnose.datastream.GridGraphPage;
import com.renvenix.x431pro.activity.diagnose.datastream.SingleLargeGraph;
import com.renvenix.x431pro.common.DataStreamConfiguration;
import com.renvenix.x431pro.module.diagnose.GraphConfiguration;
import com.renvenix.x431pro.module.diagnose.model.SerializableMap;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The frame played back as graphs: pages of small graphs (a tap shows one large, a tap on it
 * closes it) or, with KEY_COMBINED, pages of four items in one graph.
 */
public class DataStreamReplayGraphFragment extends BaseDataStreamReplayFragment implements ViewPager.OnPageChangeListener,
		GridGraphPage.GridGraphItemClickCallBack {
	public static final String KEY_COMBINED = "DataStreamCombined";
	/**
	 * Items per combined graph page; small-graph pages use
	 * DataStreamConfiguration.getGraphPageNum() instead.
	 */
	private static final int COMBINED_PAGE = 4;
	private boolean mCombined;
	/**
	 * Page index to page; the LinkedHashMap keeps the pages in index order for the adapter.
	 */
	private final Map<Integer, GraphPagerAdapter.GraphPage> mPages = new LinkedHashMap<Integer, GraphPagerAdapter.GraphPage>();
	private TextView mTvCurrentPage;
	/**
	 * Created only for small graphs; it stays null in combined mode.
	 */
	private SingleLargeGraph mLargeGraph;
	private long mTimes;
	private SerializableMap mTranslationMap;

	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mCombined = getArguments().getBoolean(KEY_COMBINED, false);
		return inflater.inflate(mCombined ? R.layout.fragment_combined_graph : R.layout.fragment_gridview_graph, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		int count = getArguments().getInt(KEY_STREAM_COUNT);
		int perPage = mCombined ? COMBINED_PAGE : DataStreamConfiguration.getGraphPageNum();
		String productType = PreferencesManager.getInstance(getActivity()).get("productType", "");
		// With 10 items on combined pages, the starts are 0, 4 and 8 with 4, 4 and 2 items, which
		// gives three pages.
		for (int start = 0, i = 0; start < count; start += perPage, i++) {
			int pageCount = Math.min(perPage, count - start);
			mPages.put(i, mCombined ? new CombinedGraphPage(getActivity(), start / DataStreamConfiguration.getGraphPageNum(), start,
					pageCount) : new GridGraphPage(getActivity(), i, start, pageCount, this, productType));
		}
		View view = getView();
		ViewPager pager = (ViewPager) view.findViewById(mCombined ? R.id.combinedGraphContainer : R.id.gridGraphContainer);
		pager.setAdapter(new GraphPagerAdapter(mPages));
		pager.setOnPageChangeListener(this);
		mTvCurrentPage = (TextView) view.findViewById(R.id.tv_page_number_current);
		// The pager starts on its first page, numbered from 1.
		mTvCurrentPage.setText("1");
		((TextView) view.findViewById(R.id.tv_page_number_total)).setText(String.valueOf(mPages.size()));
		if (!mCombined) {
			mLargeGraph = new SingleLargeGraph(getActivity(), (RelativeLayout) view.findViewById(R.id.rl_large_graph));
		}
		// Called after the pages, the pager and the large graph exist.
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		// A large graph that is still showing is hidden when the view goes away.
		if (mLargeGraph != null && mLargeGraph.isShowing()) {
			mLargeGraph.hide();
		}
		super.onDestroyView();
	}

	@Override
	public void updateDataStream(long times, List<ArrayList<BasicDataStreamBean>> datas, List<BasicDataStreamBean> latestData,
			SerializableMap translationMap) {
		mTimes = times;
		mTranslationMap = translationMap;
		for (GraphPagerAdapter.GraphPage page : mPages.values()) {
			// Only two page kinds exist here: grid pages, or combined pages when mCombined is set.
			if (page instanceof GridGraphPage) {
				((GridGraphPage) page).updateDataStream(datas, times, translationMap);
			} else {
				((CombinedGraphPage) page).updateDataStream(datas, times, translationMap);
			}
		}
		// The index check skips the update when the frame has fewer items than the shown graph's
		// position.
		if (mLargeGraph != null && mLargeGraph.isShowing() && mLargeGraph.getPositon() < datas.size()) {
			mLargeGraph.updateData(datas.get(mLargeGraph.getPositon()), times, translationMap);
		}
	}

	@Override
	public void onGridGraphItemClick(int startIndex, int offset, List<BasicDataStreamBean> data) {
		// Grid taps come only from GridGraphPage, which is created only without mCombined, so
		// mLargeGraph is set here; an empty unit is passed on as a flag.
		String unit = data.get(0).getUnit().trim();
		// The item's absolute index is startIndex plus offset, and its color follows the offset
		// within the page.
		mLargeGraph.resetGraphStyle(startIndex + offset, GraphConfiguration.getPaintColor(offset), unit.isEmpty());
		mLargeGraph.updateData(data, mTimes, mTranslationMap);
		mLargeGraph.show();
	}

	@Override
	public void callBackonSetMaxMinClick() {
	}

	@Override
	public void onPageSelected(int position) {
		mTvCurrentPage.setText(String.valueOf(position + 1));
		// The selected page index goes to the base class's updateDataStreamPage.
		updateDataStreamPage(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
