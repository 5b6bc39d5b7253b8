/*
 * Shows data-stream values as a paged grid of small graphs inside a ViewPager, with one enlarged
 * graph that can cover the grid. onAttach reads the mask and stream settings from the arguments,
 * and onActivityCreated builds one GridGraphPage per page and binds them to the pager. Each
 * incoming frame enters through updateDataStream, which may repaginate for type "810" and hold
 * back stale frames while a page turn is pending. It then passes the frame to
 * updateGraphDataStream, which routes it to either the large graph or the grid pages. For type
 * "900", each page turn also sends a feedback message. The static visibility and recording flags
 * are shared by every instance.
 */
package com.renvenix.x431pro.activity.diagnose.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.NToast;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.BaseActivity;
import com.renvenix.x431pro.activity.diagnose.DiagnoseActivity;
import com.renvenix.x431pro.activity.diagnose.adapter.GraphPagerAdapter;
import com.renvenix.x431pro.activity.diagnose.adapter.GraphViewAdapter;
import com.renvenix.x431pro.activity.diagnose.adapter.ImagePageAdapter;
import com.renvenix.x431pro.activity.diagnose.datastream.GridGraphPage;
import com.renvenix.x431pro.activity.diagnose.datastream.ICallKeyDownFragment;
import com.renvenix.x431pro.activity.diagnose.datastream.SingleLargeGraph;
import com.renvenix.x431pro.common.DataStreamConfiguration;
import com.renvenix.x431pro.module.diagnose.GraphConfiguration;
import com.renvenix.x431pro.module.diagnose.model.SerializableMap;
import com.renvenix.x431pro.widget.NoScrollGridView;
import com.renvenix.x431pro.widget.dialog.SetMaxMinValue;
import com.zenmeno.rcu.socket.RemotePerformClick;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GraphGridFragment extends BaseDataStreamShowingFragment implements AdapterView.OnItemClickListener,
		SingleLargeGraph.OnSingleLargeGraphVisibleChangeListener, ViewPager.OnPageChangeListener, ICallKeyDownFragment,
		GridGraphPage.GridGraphItemClickCallBack {
	private static final String TAG = "GraphGridFragment";
	/**
	 * Timestamp of the last frame routed by updateGraphDataStream, reused when a grid item is
	 * clicked.
	 */
	private long mTimes;
	/**
	 * Zero-based index of the shown page, seeded from the arguments and overwritten in
	 * onPageSelected.
	 */
	private int mCurrentPageIndex = 0;
	/**
	 * Page count, the ceiling of stream count divided by DS_COUNT_PER_PAGE.
	 */
	private int mPageSum;
	/**
	 * Static, and replaced from DataStreamConfiguration in onActivityCreated, so every instance
	 * sees the last value loaded.
	 */
	private static int DS_COUNT_PER_PAGE = 15;

	private String mShowingType;

	private static boolean mIsSingleGraphVisible = false;
	private static Boolean mIsRecording = false;

	private int mStreamCount;
	/**
	 * Positions of '1' characters in the mask string; for example, "1011" gives [0, 2, 3].
	 */
	private List<Integer> mMaskList = new ArrayList<Integer>();
	/**
	 * Maps page index to its page object; LinkedHashMap keeps pages in creation order for the
	 * adapter.
	 */
	private Map<Integer, GridGraphPage> mPageMap = new LinkedHashMap<Integer, GridGraphPage>();
	private ViewPager mGridGraphContainer;
	private ImagePageAdapter mIndicatorAdapter;
	private TextView mTvCurrentPage;
	private TextView mTvTotalPage;

	private SingleLargeGraph mLargeGraph;// init in initView()

	private ICallKeyDownFragment mCallKeyDownFragment;

	private int mMaxPageCount = 35;

	/**
	 * Set once the large graph's style has been reset, so updateGraphDataStream resets it only on
	 * the first frame after it appears without a click.
	 */
	private boolean bLargeGraphInit = false;

	/**
	 * Last latestData list that was accepted, compared with each new one to detect repagination or
	 * stale data.
	 */
	private List<BasicDataStreamBean> mLatestDatas;

	/**
	 * Map from the last accepted frame, kept so a grid click can fill the large graph straight
	 * away.
	 */
	private SerializableMap translationMap = null;

	/**
	 * True after a "900" page request while not recording; while set, updateDataStream drops
	 * frames that still look like the old page.
	 */
	private boolean mIsPaging = false;

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Undoes the registration made in onActivityCreated, so remote scrolls no longer reach
		// this fragment's pager after its view is gone.
		if (mCallback != null) {
			mCallback.getRemotePerformClick().removeOnScrollListener();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		Bundle args = getArguments();
		if (args != null) {
			String dataStreamMask = args.getString("DataStreamMask");
			// Each character equal to "1" adds its index to the mask list.
			for (int i = 0; i < dataStreamMask.length(); i++) {
				if (new StringBuilder(String.valueOf(dataStreamMask.charAt(i))).toString().equals("1")) {
					mMaskList.add(i);
				}
			}
			mShowingType = args.getString("DataStreamShow_Type");
			mCurrentPageIndex = args.getInt("DataStreamCurPage");
			mStreamCount = args.getInt("DataStreamCount");
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Configuration must be read first because initPages sizes pages with DS_COUNT_PER_PAGE.
		// initView needs mPageSum for the total label, and loadPages needs the pager found by
		// initView.
		DS_COUNT_PER_PAGE = DataStreamConfiguration.getGraphPageNum();
		mMaxPageCount = DataStreamConfiguration.getMaxPageCount();
		initPages();
		initView();
		loadPages();
		checkDataSum();
		
		if (mCallback != null) {
			mCallback.getRemotePerformClick().setOnScrollListener(onScrollListener);
		}
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Applies the same touch-mode rule as onPageSelected (mode 1 on the first page, 2
		// otherwise), so the sliding menu matches the page after a resume.
		if (mGridGraphContainer != null) {
			int position = mGridGraphContainer.getCurrentItem();
			if (position == 0) {
				((DiagnoseActivity) getActivity()).getSlidingMenu().setTouchModeAbove(1);
			} else {
				((DiagnoseActivity) getActivity()).getSlidingMenu().setTouchModeAbove(2);
			}
		}
	}

	private void loadPages() {
		// A new adapter is built over mPageMap on every call, which lets updateDataStream rebuild
		// after repagination. setCurrentItem then restores mCurrentPageIndex.
		PagerAdapter pageerAdapter = new GraphPagerAdapter(mPageMap);
		mGridGraphContainer.setAdapter(pageerAdapter);
		mGridGraphContainer.setOnPageChangeListener(this);
		mGridGraphContainer.setCurrentItem(mCurrentPageIndex);
	}

	private void initPages() {
		int streamSum;

		// Types other than "900" count only masked streams; "900" uses the count passed in the
		// arguments.
		if (!mShowingType.equals("900")) {
			streamSum = mMaskList.size();
		} else {
			streamSum = mStreamCount;
		}

		dosthforpage(streamSum);
	}

	private void dosthforpage(int streamSum) {
		mPageMap.clear();
		// Ceiling division: 32 streams at 15 per page gives 32 % 15 = 2 > 0, so 32 / 15 + 1 = 3
		// pages. Zero streams give zero pages.
		mPageSum = streamSum % DS_COUNT_PER_PAGE > 0 ? streamSum / DS_COUNT_PER_PAGE + 1 : streamSum / DS_COUNT_PER_PAGE;

		int iMaxPageCount = mPageSum;
		int startIndex = 0;
		for (int i = 0; i < iMaxPageCount; i++) {
			int psCount = DS_COUNT_PER_PAGE;
			if (iMaxPageCount == ( i + 1 )) {
				// The last page takes the remainder; with 32 streams this is 32 - 15 * 2 = 2.
				psCount = streamSum - DS_COUNT_PER_PAGE*i;
			}
			
			String strType = PreferencesManager.getInstance(getActivity()).get("productType", "");
			GridGraphPage gridPage = new GridGraphPage(getActivity(), i, startIndex, psCount, this, strType);
			mPageMap.put(i, gridPage);
			// Start indexes grow by page size (0, 15, 30) for indexes into the full masked list.
			// For "900", every page starts at 0 because it receives only its own page's data.
			if (!mShowingType.equals("900")) {
				startIndex += psCount;
			} else {
				startIndex = 0;
			}
		}
	}

	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_gridview_graph, container, false);
	}

	private void checkDataSum() {
		// A single stream opens the large graph at once; onKeyDown then refuses to close it.
		if (mStreamCount == 1 && mLargeGraph != null) {
			mLargeGraph.show();// 如果数据流是1條,直接顯示大圖
		}
	}

	private void initView() {
		mCallback.getDiagnoseRunningInfo().setDataStreamJumpType(1);
		mGridGraphContainer = (ViewPager) getActivity().findViewById(R.id.gridGraphContainer);

		RelativeLayout largeGraphContainer = (RelativeLayout) getActivity().findViewById(R.id.rl_large_graph);
		mLargeGraph = new SingleLargeGraph(getActivity(), largeGraphContainer);
		mLargeGraph.setOnGraphVisibleChangedListener(this);

		mTvCurrentPage = (TextView) getActivity().findViewById(R.id.tv_page_number_current);
		mTvTotalPage = (TextView) getActivity().findViewById(R.id.tv_page_number_total);

		// Labels are one-based; onPageSelected keeps the current-page label in step with the
		// pager.
		mTvTotalPage.setText(String.valueOf(mPageSum));
		mTvCurrentPage.setText("1");

	}

	/**
	 * Builds an indicator strip with one fixed-width column per page. Its total width is page
	 * count times the configured button width, and NO_STRETCH stops columns from widening. Taps go
	 * to onItemClick.
	 */
	private void initIndicatorGridView() {
		NoScrollGridView indicatorGridView = (NoScrollGridView) getActivity().findViewById(R.id.horizontal_gridview);
		mIndicatorAdapter = new ImagePageAdapter(getActivity(), mPageSum);
		indicatorGridView.setAdapter(mIndicatorAdapter);
		indicatorGridView.setOnItemClickListener(this);

		indicatorGridView.setNumColumns(mPageSum);
		int singleWidth = getActivity().getResources().getInteger(R.integer.datastream_imagepage_button_widthsize);
		android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mPageSum * singleWidth,
				LinearLayout.LayoutParams.MATCH_PARENT);
		indicatorGridView.setLayoutParams(params);
		indicatorGridView.setColumnWidth(singleWidth);
		indicatorGridView.setStretchMode(GridView.NO_STRETCH);
	}

	@Override
	public void onSingleLargeGraphVisibleChanged(boolean visible) {
		// Reports hiding of the large graph to the key-down fragment with code 1; showing it with
		// a unit sends code 0 elsewhere.
		if (!visible && mCallKeyDownFragment != null) {
			mCallKeyDownFragment.onCallKeyDown(1, null);
		}
	}

	/**
	 * Pushes the whole list to every page, then reports the current page's start and count through
	 * setCurrentShowDataRange.
	 */
	private void updateGridData(List<ArrayList<BasicDataStreamBean>> data, long times, SerializableMap translationMap) {
		for (GridGraphPage page : mPageMap.values()) {
			page.updateDataStream(data, times, translationMap);
		}

		GridGraphPage page = mPageMap.get(mCurrentPageIndex);
		if (page != null) {
			setCurrentShowDataRange(page.getCurrentPageStartIndex(), page.getCurrentPageStreamCount());
		}
	}

	private void updateCurrentPage(List<ArrayList<BasicDataStreamBean>> pageData, long times, SerializableMap translationMap) {
		NLog.d(TAG, "updateCurrentPage position:" + mCurrentPageIndex);
		GridGraphPage page = mPageMap.get(mCurrentPageIndex);
		if (page != null) {
			page.updatePageDataStream(pageData, times, translationMap);
		}
	}

	/**
	 * The "900" path passes the total stream count and page size so the page can place page-local
	 * data. The range it reports uses the page's show index rather than its start index.
	 */
	private void updateCurrentPage(List<ArrayList<BasicDataStreamBean>> pageData, long times, boolean isRecording, SerializableMap translationMap) {

		GridGraphPage page = mPageMap.get(mCurrentPageIndex);
		if (page != null) {
			int perBigPageDataStreamCount = DS_COUNT_PER_PAGE;
			page.updatePageDataStream(pageData, times, mStreamCount, perBigPageDataStreamCount, isRecording, translationMap);
			setCurrentShowDataRange(page.getCurrentPageStartShowIndex(), page.getCurrentPageStreamCount());
		}
	}

	/**
	 * Debug helper that logs the title and value of every bean by its [list][item] position.
	 */
	private void showData(List<ArrayList<BasicDataStreamBean>> pageData) {
		for (int i = 0; i < pageData.size(); i++) {
			ArrayList<BasicDataStreamBean> arr = pageData.get(i);
			for (int j = 0; j < arr.size(); j++) {
				BasicDataStreamBean bdsb = arr.get(j);
				Log.d(TAG, " pageData[ " + i + " ][ " + j + " ]'s title = " + bdsb.getTitle() + " Value = " + bdsb.getValue());
			}
		}
	}

	public void updateGraphDataStream(long times, List<ArrayList<BasicDataStreamBean>> datas, SerializableMap translationMap) {
		mTimes = times;

		// For types other than "900", builds a list whose index i is the i-th visible stream, so
		// grid and large-graph positions share one numbering.
		if (!mShowingType.equals("900")) {
			List<ArrayList<BasicDataStreamBean>> dataList = new ArrayList<ArrayList<BasicDataStreamBean>>(mMaskList.size());
			int dataCount = mMaskList.size();
			if (mShowingType.equals("ActiveTest") || mShowingType.equals("810")) {
				// 主动测试数据流以及自定义数据流时，不过滤mask值。
				int dataSize = datas.size();
				dataList.addAll(datas);
			} else {
				for (int i = 0; i < dataCount; i++) {
					// With mask [0, 2, 3], datas entries 0, 2 and 3 are picked; datas must be
					// longer than the largest mask index.
					dataList.add(datas.get(mMaskList.get(i)));
				}
			}
			if (mLargeGraph.isShowing()) {
				// Covers a large graph shown without a grid click, such as a single stream. Its
				// style resets to position 0, with an empty-unit flag taken from the first bean.
				if (!bLargeGraphInit) {
					String unit = datas.get(0).get(0).getUnit();
					mLargeGraph.resetGraphStyle(0, GraphConfiguration.getPaintColor(0), unit.isEmpty());
					mLargeGraph.setFromOneGraph(true);

					if (!unit.isEmpty() && mCallKeyDownFragment != null) {
						mCallKeyDownFragment.onCallKeyDown(0, null);
					}
					bLargeGraphInit = true;
				}
				mIsSingleGraphVisible = true;
				int graphPosition = mLargeGraph.getPositon();

				// A graph position outside the list skips the update instead of throwing.
				if (dataList.size() > graphPosition)
					mLargeGraph.updateData(dataList.get(graphPosition), times, translationMap);
			} else {
				mIsSingleGraphVisible = false;
				updateGridData(dataList, times, translationMap);
			}
		} else {

			if (mLargeGraph.isShowing()) {
				if (!bLargeGraphInit) {
					String unit = datas.get(0).get(0).getUnit();
					mLargeGraph.resetGraphStyle(0, GraphConfiguration.getPaintColor(0), unit.isEmpty());
					mLargeGraph.setFromOneGraph(true);

					if (!unit.isEmpty() && mCallKeyDownFragment != null) {
						mCallKeyDownFragment.onCallKeyDown(0, null);
					}
					bLargeGraphInit = true;
				}
				mIsSingleGraphVisible = true;

				int graphPosition = mLargeGraph.getPositon();

				// A result of -1 means the frame size matched neither all streams nor the current
				// page, so the frame is skipped. A position past the end hides the large graph
				// instead.
				int currentPosition;
				if (isRecording())
					currentPosition = getSingleGraphDataStreamPosition(datas.size(), graphPosition);
				else
					currentPosition = getSingleGraphDataStreamPosition(datas.size(), graphPosition);
				if (-1 != currentPosition) {
					if(currentPosition >= datas.size()){
						mLargeGraph.hide();
					}
					else{
						mLargeGraph.updateData(datas.get(currentPosition), times, translationMap);
					}
				}
			} else {
				mIsSingleGraphVisible = false;
				updateCurrentPage(datas, times, isRecording(), translationMap);
			}

		}
	}
	/**
	 * Counts consecutive stale frames seen while paging; see the limit below.
	 */
	int isamedataTimes = 0;

	@Override
	public void updateDataStream(long times, List<ArrayList<BasicDataStreamBean>> datas, List<BasicDataStreamBean> latestData,
			SerializableMap translationMap) {
		// Null or empty inputs are ignored entirely.
		if (null != datas && datas.size() > 0 && latestData != null && latestData.size() > 0) {
			// The first call, or any change in the latestData size, rebuilds the pages. For
			// example, 20 streams make 2 pages, and a drop to 14 makes 1 page, with the view reset
			// to page 0.
			if (mShowingType.equals("810")) {
				// 定制数据流会动态删减数据流，数量变化时重新分页。
				if (mLatestDatas == null || (mLatestDatas != null && mLatestDatas.size() != latestData.size())) {
					mStreamCount = datas.size();
					mPageSum = mStreamCount % DS_COUNT_PER_PAGE == 0 ? mStreamCount / DS_COUNT_PER_PAGE : mStreamCount / DS_COUNT_PER_PAGE + 1;
					mTvTotalPage.setText(String.valueOf(mPageSum));
					mTvCurrentPage.setText("1");
					mGridGraphContainer.removeAllViews();
					dosthforpage(mStreamCount);
					mCurrentPageIndex = 0;
					loadPages();
				}
			}
			GraphViewAdapter.setShowingType(mShowingType);
			if (mIsPaging) {
				if (mLatestDatas != null) {
					// A size change means the new page has arrived, so the frame is accepted at
					// once and paging ends.
					if (latestData.size() != mLatestDatas.size()) {
						mLatestDatas = latestData;
						updateGraphDataStream(times, datas, translationMap);
						mIsPaging = false;
						return;
					}
					if (!(mCallback.getDiagnoseRunningInfo().isDatastreamRecord())) {
						mIsPaging = false;					
						// Sizes are equal here, so index i is valid in both lists. Paging stays
						// active if any one item matches the previous frame's title, unit and
						// help.
						for (int i = 0; i < latestData.size(); i++) {
							if (latestData.get(i).getTitle().equals(mLatestDatas.get(i).getTitle())
									&& latestData.get(i).getUnit().equals(mLatestDatas.get(i).getUnit()) 
									&& latestData.get(i).getHelp().equals(mLatestDatas.get(i).getHelp())) {
									// 数据流项名称、单位、帮助信息与上一次相同时，判断为仍是旧数据
								mIsPaging = true;
								break;
							}
						}
						
						if (mIsPaging) {
							// Up to four stale frames reshow the dialog and are dropped. On the
							// fifth, a toast is shown, the counter resets and paging clears, so
							// that frame is accepted below.
							if (isamedataTimes < 4) {
								sendDialog(getString(R.string.custom_diaglog_title), getString(R.string.custom_diaglog_message));
								isamedataTimes++;
							}else{
								NToast.longToast(mContext, "Same data time:"+isamedataTimes+", The data maybe old data!");
								isamedataTimes = 0;
								mIsPaging = false;
							}
						}else{
							isamedataTimes = 0;
						}
												
					}else{
						// While recording, the stale check is skipped and the frame is accepted.
						mIsPaging = false;
					}
				}
			}
			if (!mIsPaging) {
				mLatestDatas = latestData;
				this.translationMap = translationMap;
				updateGraphDataStream(times, datas, translationMap);
			}
		}
	}

	/**
	 * With 15 per page and 32 streams (3 pages): if all 32 arrive on page index 1 at graph
	 * position 4, the result is 1 * 15 + 4 = 19. A page-local frame must have 15 entries on a
	 * middle page, or 32 - 2 * 15 = 2 on the last page; then the graph position is used as is.
	 */
	private int getSingleGraphDataStreamPosition(int inComeStreamDataCount, int graphPosition) {
		int currentPosition = -1;
		int perBigPageStreamCount = DS_COUNT_PER_PAGE;

		if (mStreamCount == inComeStreamDataCount) {// 接收到的是所有数据流
			currentPosition = mCurrentPageIndex * perBigPageStreamCount + graphPosition;
		} else if (mCurrentPageIndex < mPageSum - 1) {// 中间页数据-正常情况
			if (inComeStreamDataCount == perBigPageStreamCount) {
				currentPosition = graphPosition;
			} else {
				NLog.d(TAG, "getSingleGraphDataStreamPosition - The data source error-1!");
			}
		} else if (mCurrentPageIndex == mPageSum - 1) {// 最后一页数据
			int currentPageStreamCount = mStreamCount - (mPageSum - 1) * perBigPageStreamCount;
			if (inComeStreamDataCount == currentPageStreamCount) {
				currentPosition = graphPosition;
			} else {
				NLog.d(TAG, "getSingleGraphDataStreamPosition - The data source error-2!");
			}
		} else {
			NLog.d(TAG, "getSingleGraphDataStreamPosition - The data source error-3!");
		}
		return currentPosition;
	}

	public static boolean IsSingleGraphVisible() {

		return mIsSingleGraphVisible;
	}

	public static void setRecordingStatus(boolean isRecording) {
		synchronized (mIsRecording) {
			mIsRecording = isRecording;
		}
	}

	private boolean isRecording() {
		return mIsRecording;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Back handling: with several streams, hiding the large graph consumes the key. With one
		// stream, the key is passed on, because the grid is not meant to show alone. keyCode
		// itself is ignored.
		if (mLargeGraph.isShowing()) {
			if (mStreamCount == 1) {
				handled = false;
			} else {
				mLargeGraph.hide();
				mIsSingleGraphVisible = false;
				handled = true;
			}
		}

		return handled;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Stays "0" when the new page is not adjacent to the previous one.
		String pageControl = "0";
		NLog.d(TAG, "onPageSelected position:" + position);
		mTvCurrentPage.setText(String.valueOf(position + 1));
		if (position == 0) {
			((BaseActivity) getActivity()).getSlidingMenu().setTouchModeAbove(1);
		} else {
			((BaseActivity) getActivity()).getSlidingMenu().setTouchModeAbove(2);
		}

		if (mShowingType.equals("900")) {
			// Compares against the old index before it is overwritten below, so this order
			// matters.
			if (mCurrentPageIndex - 1 == position) { // 向左翻页按钮
				pageControl = "9";// 请求上一页
				if (!isRecording()) {
					sendDialog(getString(R.string.custom_diaglog_title), getString(R.string.custom_diaglog_message));
					// Marks the pending page so updateDataStream holds back frames from the
					// previous page.
					mIsPaging = true;
				}
			} else if (mCurrentPageIndex + 1 == position) {// 向右翻页按钮
				pageControl = "8";// 请求下一页
				if (!isRecording()) {
					sendDialog(getString(R.string.custom_diaglog_title), getString(R.string.custom_diaglog_message));
					mIsPaging = true;
				}
			}
			mCurrentPageIndex = position;

			if (mCallback != null) {
				NLog.i("wzx", "图形翻页时发送指令" + "mCurrentPageIndex = " + mCurrentPageIndex);
				NLog.i("wzx", "图形翻页时发送指令" + "pageControl = " + pageControl);
				mCallback.SendFeedbackPageStreamMessage("34", pageControl, mCurrentPageIndex, 4);
			}
		} else {
			mCurrentPageIndex = position;
		}

		// Reports the new page's range, then lets the base class react to the page change.
		GridGraphPage page = mPageMap.get(mCurrentPageIndex);
		if (page != null) {
			setCurrentShowDataRange(page.getCurrentPageStartIndex(), page.getCurrentPageStreamCount());
		}
		updateDataStreamPage(mCurrentPageIndex);

		if (mCallback != null) {
			if (mCallback.getDiagnoseRunningInfo().getDiagnoseStatue() == 1) {
				// An extra scroll message is sent only while the diagnose status equals 1.
				mCallback.SendFeedbackPageStreamMessage("special_cmd", "scroll_page", position, 22);
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onGridGraphItemClick(int startIndex, int offset, List<BasicDataStreamBean> data) {
		NLog.d(TAG, "onGridGraphItemClick startIndex:" + startIndex + ", offset:" + offset);
		// For "900", data is page-local, so the offset alone is the position. Otherwise the
		// absolute index is start plus offset, for example 15 + 3 = 18.
		int positionInList = offset;
		if (!mShowingType.equals("900")) {
			positionInList = startIndex + offset;
		}

		String unit = data.get(0).getUnit().trim();
		// The colour comes from the offset within the page, not from the absolute index.
		mLargeGraph.resetGraphStyle(positionInList, GraphConfiguration.getPaintColor(offset), unit.isEmpty());
		// Stops the first-frame reset in updateGraphDataStream from moving the graph back to
		// position 0.
		bLargeGraphInit = true;
		if (!unit.isEmpty() && mCallKeyDownFragment != null) {
			mCallKeyDownFragment.onCallKeyDown(0, null);
		}

		// Filled from the last accepted frame's time and map, so the graph shows data before the
		// next frame arrives.
		mLargeGraph.updateData(data, mTimes, translationMap);
		mLargeGraph.show();
		mIsSingleGraphVisible = true;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
		// Only the current page or an adjacent one can be chosen; for example, tapping 4 while on
		// 2 is ignored.
		if (Math.abs(position - mCurrentPageIndex) < 2) {
			mGridGraphContainer.setCurrentItem(position);
		}
	}

	@Override
	public void setFragment(ICallKeyDownFragment fragment) {
		mCallKeyDownFragment = fragment;

	}

	@Override
	public ICallKeyDownFragment getFragment() {

		return mCallKeyDownFragment;
	}

	@Override
	public boolean onCallKeyDown(int keyCode, KeyEvent event) {
		return onKeyDown(keyCode, event);
	}
	
	// 设置纵坐标最大值和最小值
	@Override
	public void callBackonSetMaxMinClick() {
		// The dialog is given this fragment and is prefilled only when the large graph is showing
		// and already has limits set; onSetMaxMin applies the result.
		SetMaxMinValue setValue = new SetMaxMinValue(getActivity());
		setValue.setfromFragment(this);
		if(mLargeGraph.isShowing()&&mLargeGraph.IsSettingMaxMin()){
			setValue.setMaxValue((float) mLargeGraph.getMaxLineValue());
			setValue.setMinValue((float) mLargeGraph.getMinLineValue());
		}
	
		setValue.show();
		
	}

	public void onSetMaxMin(double maxValue, double minValue) {
		// Limits apply only while the large graph is showing.
		if(mLargeGraph.isShowing()){
			mLargeGraph.SetMaxMin(maxValue, minValue);
		}	
	}
	
	// 实现远程协助客户端滑动手机滑动页面功能
	private RemotePerformClick.OnPageScrollListener onScrollListener = new RemotePerformClick.OnPageScrollListener() {

		@Override
		public void OnScrollPage(final int position) {
			// Moving the pager runs onPageSelected as a local swipe would, including any page
			// request. Exceptions are logged and swallowed.
			try {
				if (mGridGraphContainer != null) {
					mGridGraphContainer.setCurrentItem(position);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.i("Sanda", "OnScrollPage:"+e.toString());
			}

		}
	};
}
