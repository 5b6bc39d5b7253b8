/*
 * Shows one slice of the item histories as a grid of small graphs inside a pager. The three update
 * methods only choose where the slice begins; show cuts the slice, keeps it in mPageData and
 * pushes it to the adapter if one exists. load builds a fresh grid and adapter and replays the
 * kept slice, and unload drops the adapter, so updates made while the page is off screen appear
 * when it is loaded again.
 */
package com.renvenix.x431pro.activity.diagnose.datastream;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.diagnose.adapter.GraphPagerAdapter;
import com.renvenix.x431pro.activity.diagnose.adapter.GraphViewAdapter;
import com.renvenix.x431pro.module.diagnose.model.SerializableMap;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of small graphs, one an item: the items startIndex to startIndex + count of the data it
 * is given. A tap on a graph hands that item's values to the callback (to show it large). The
 * small-screen products (ScanPad071, X431Pro) show two graphs a row, the others three.
 */
public class GridGraphPage implements GraphPagerAdapter.GraphPage, AdapterView.OnItemClickListener {
	public interface GridGraphItemClickCallBack {
		/** offset: the graph's place on the page; data: its item's values. */
		void onGridGraphItemClick(int startIndex, int offset, List<BasicDataStreamBean> data);

		/** The user asks to set the large graph's max and min. */
		void callBackonSetMaxMinClick();
	}

	private final Context mContext;
	private final int mPageIndex;
	private final int mStartIndex;
	private final int mCount;
	private final GridGraphItemClickCallBack mCallBack;
	private final int mColumns;
	/**
	 * Starts equal to mStartIndex; only the paged update moves it to the item's place in the whole
	 * stream.
	 */
	private int mShowStartIndex;
	private GraphViewAdapter mAdapter;
	private List<ArrayList<BasicDataStreamBean>> mPageData;
	private long mTimes;
	private SerializableMap mTranslationMap;

	public GridGraphPage(Context context, int pageIndex, int startIndex, int count, GridGraphItemClickCallBack callBack,
			String productType) {
		mContext = context;
		mPageIndex = pageIndex;
		mStartIndex = startIndex;
		mShowStartIndex = startIndex;
		mCount = count;
		mCallBack = callBack;
		// Two columns for these two product types, three for any other, including null.
		mColumns = "ScanPad071".equals(productType) || "X431Pro".equals(productType) ? 2 : 3;
	}

	@Override
	public View load(ViewGroup container) {
		GridView grid = new GridView(mContext);
		grid.setNumColumns(mColumns);
		mAdapter = new GraphViewAdapter(mContext, mContext.getResources().getDimensionPixelSize(R.dimen.graph_item_layout_width),
				mContext.getResources().getDimensionPixelSize(R.dimen.graph_item_layout_height));
		mAdapter.setTranslationMap(mTranslationMap);
		grid.setAdapter(mAdapter);
		grid.setOnItemClickListener(this);
		if (mPageData != null) {
			mAdapter.refreshDataStream(mPageData, mTimes);
		}
		return grid;
	}

	@Override
	public void unload() {
		mAdapter = null;
	}

	/** data holds every item shown in the pager; the page takes its own. */
	public void updateDataStream(List<ArrayList<BasicDataStreamBean>> data, long times, SerializableMap translationMap) {
		show(data, mStartIndex, times, translationMap);
	}

	/** pageData holds this page's items. */
	public void updatePageDataStream(List<ArrayList<BasicDataStreamBean>> pageData, long times, SerializableMap translationMap) {
		show(pageData, 0, times, translationMap);
	}

	/**
	 * Paged data stream ("900"): the software sends the items of the page on screen, or, while
	 * recording or whenever it sends all streamCount items, all of them; the page then takes its
	 * items from its big page's place (pageIndex * perBigPageCount).
	 */
	public void updatePageDataStream(List<ArrayList<BasicDataStreamBean>> pageData, long times, int streamCount,
			int perBigPageCount, boolean isRecording, SerializableMap translationMap) {
		// E.g. pageIndex 2, perBigPageCount 12 and mStartIndex 4 give 28.
		mShowStartIndex = mPageIndex * perBigPageCount + mStartIndex;
		// When every item was sent, the list is the whole stream and the slice is taken at the
		// global place; otherwise the list holds the visible page only and the local start
		// applies.
		boolean all = isRecording || pageData.size() == streamCount;
		show(pageData, all ? mShowStartIndex : mStartIndex, times, translationMap);
	}

	private void show(List<ArrayList<BasicDataStreamBean>> data, int from, long times, SerializableMap translationMap) {
		// Both ends are clamped to the list: with 5 items, from 4 and mCount 6 the slice is [4,5);
		// with from 7 both ends become 5 and the slice is empty, never an exception.
		int to = Math.min(data.size(), from + mCount);
		// The sublist is copied so the kept slice does not change with the caller's list.
		mPageData = new ArrayList<ArrayList<BasicDataStreamBean>>(data.subList(Math.min(from, to), to));
		mTimes = times;
		mTranslationMap = translationMap;
		if (mAdapter != null) {
			mAdapter.setTranslationMap(translationMap);
			mAdapter.refreshDataStream(mPageData, times);
		}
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

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A tap is ignored when its position lies past the kept slice or its item has no values
		// yet.
		if (mPageData != null && position < mPageData.size() && !mPageData.get(position).isEmpty()) {
			// The callback gets the local start, not mShowStartIndex.
			mCallBack.onGridGraphItemClick(mStartIndex, position, mPageData.get(position));
		}
	}
}
