/*
 * Shows diagnostic data streams as combined graphs in a ViewPager, with each small page drawing at
 * most four streams. Launch arguments give a stream mask, a showing type, a stream count and a
 * starting big-page index. initPages uses them to split the streams into CombinedGraphPage objects
 * keyed by pager position. Each updateDataStream call pushes new samples into those pages. Turning
 * a page, either by touch or through the remote scroll listener, updates the page counter and
 * sends a feedback message. For type "900", crossing into another big page also unloads the pages
 * and resets the shared DataStreamManager.
 */
package com.renvenix.x431pro.activity.diagnose.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.utils.NLog;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.BaseActivity;
import com.renvenix.x431pro.activity.diagnose.DiagnoseActivity;
import com.renvenix.x431pro.activity.diagnose.adapter.GraphPagerAdapter;
import com.renvenix.x431pro.activity.diagnose.adapter.ImagePageAdapter;
import com.renvenix.x431pro.activity.diagnose.datastream.CombinedGraphPage;
import com.renvenix.x431pro.activity.diagnose.datastream.DataStreamManager;
import com.renvenix.x431pro.common.DataStreamConfiguration;
import com.renvenix.x431pro.module.diagnose.model.SerializableMap;
import com.renvenix.x431pro.widget.NoScrollGridView;
import com.zenmeno.rcu.socket.RemotePerformClick;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CombinedGraphFragment extends BaseDataStreamShowingFragment implements ViewPager.OnPageChangeListener {

    /**
     * Fixed number of stream slots on one small pager page; all page-splitting arithmetic divides
     * by this.
     */
    private static final int DS_COUNT_PER_SMALL_PAGE = 4;
    /**
     * Size of a big page, in streams. It is static and is overwritten from DiagnoseConstants in
     * onActivityCreated before any page is built, so the value 15 only applies until then.
     */
    private static int DS_COUNT_PER_BIG_PAGE = 15;
    private TextView mTvCurrentPage;
    private TextView mTvTotalPage;
    private int mBigPageSum = 0;
    private int mSmallPageSum = 0;
    /**
     * Index of the big page being shown, not the pager position; onPageSelected moves it by
     * reading getBigPageIndex of the selected small page.
     */
    private int mCurrentPageIndex;
    private ViewPager mCombinedContainer;
    private String mShowingType;
    /**
     * 数据流总条数
     */
    private int mStreamCount;
    /**
     * Static recording flag, shared by all instances; it is only read when the showing type is
     * "900".
     */
    private static Boolean mIsRecording = false;
    private static final String TAG = "CombineGraphFragment";

    private ArrayList<Integer> mMaskList = new ArrayList<Integer>();
    private ArrayList<ArrayList<BasicDataStreamBean>> mDataAllList = new ArrayList<ArrayList<BasicDataStreamBean>>();
    /**
     * Keys are pager positions from 0 upward. Insertion order is kept, so iterating values walks
     * the pages in display order.
     */
    private Map<Integer, CombinedGraphPage> mPageMap = new LinkedHashMap<Integer, CombinedGraphPage>();
    private List<BasicDataStreamBean> mLatestData;

    private NoScrollGridView mImageGrid = null;

    private ImagePageAdapter mIndicatorAdapter = null;

    //当前小页的索引
    private int mCurrentSmallPageIndex = 0;
    private int mMaxPageCount = 35;
    private SerializableMap translationMap = null;


    /**
     * Unregisters the remote scroll listener added in onActivityCreated and drops the built pages
     * and data buffers.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPageMap.clear();
        mDataAllList.clear();
        if (mCallback != null) {
            mCallback.getRemotePerformClick().removeOnScrollListener();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // 获取数据掩码
        Bundle args = getArguments();
        if (args != null) {
            String maskStr = args.getString("DataStreamMask");
            // Every position holding the character '1' is recorded. For example, mask "1011" gives
            // mMaskList [0, 2, 3], so three streams are shown, taken from those raw indexes.
            for (int i = 0; i < maskStr.length(); i++) {
                if (new StringBuilder(String.valueOf(maskStr.charAt(i))).toString().equals("1")) {
                    mMaskList.add(i);
                }
            }
            // Adds one empty buffer per selected stream, so mDataAllList has as many entries as
            // mMaskList.
            for (int i = 0; i < mMaskList.size(); i++) {
                mDataAllList.add(new ArrayList<BasicDataStreamBean>());
            }

            mShowingType = args.getString("DataStreamShow_Type");
            mCurrentPageIndex = args.getInt("DataStreamCurPage");
            //获取数据流总条数
            mStreamCount = args.getInt("DataStreamCount");
        }
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The order matters. initPages needs the big-page size. initView needs mSmallPageSum from
        // initPages. loadPages needs the ViewPager found by initView.
        DS_COUNT_PER_BIG_PAGE = DiagnoseConstants.DATASTREAM_PAGE;
        mMaxPageCount = DataStreamConfiguration.getMaxPageCount();
        initPages();
        initView();
        loadPages();
        if (mCallback != null) {
            mCallback.getRemotePerformClick().setOnScrollListener(onScrollListener);
        }
        super.onActivityCreated(savedInstanceState);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if (mCombinedContainer != null) {
            // Onto the first pager position the sliding menu gets touch mode 1; on any later
            // position it gets mode 2.
            int index = mCombinedContainer.getCurrentItem();
            
            // 第一页和其他页使用不同的侧滑菜单触摸模式
            if (index == 0) {
                ((DiagnoseActivity) getActivity()).getSlidingMenu().setTouchModeAbove(1);
            } else {
                ((DiagnoseActivity) getActivity()).getSlidingMenu().setTouchModeAbove(2);
            }
        }
    }

    /**
     * Static, so every instance sees the change. It is read through isRecording when type "900"
     * data arrives.
     */
    public static void setRecordingStatus(boolean isRecording) {
        synchronized (mIsRecording) {
            mIsRecording = isRecording;
        }
    }
    
    private static boolean isRecording() {
        synchronized (mIsRecording) {
            return mIsRecording;
        }
    }
    
    private void loadPages() {
        PagerAdapter adapter = new GraphPagerAdapter(mPageMap);
        mCombinedContainer.setAdapter(adapter);
        mCombinedContainer.setOnPageChangeListener(this);
        int currentItem = 0;
        // Small pages per big page, rounded up. With 15 streams per big page that gives 4, so
        // starting big page 2 opens pager item 8.
        int smallPageCount = DS_COUNT_PER_BIG_PAGE % 4 == 0 ? DS_COUNT_PER_BIG_PAGE / 4
        : DS_COUNT_PER_BIG_PAGE / 4 + 1;
        currentItem = mCurrentPageIndex * smallPageCount;
        mCombinedContainer.setCurrentItem(currentItem);
    }

    /**
     * 初始化页面
     */
    private void initPages() {
        // Every type except "900" lays out the mask-selected streams as one continuous run.
        // startIndex keeps counting across pages, and the big-page index is only derived. For
        // example, 10 streams give small pages of 4, 4 and 2, starting at 0, 4 and 8.
        if (!mShowingType.equals("900")) {
            int streamSum = mMaskList.size();
            if (streamSum % DS_COUNT_PER_SMALL_PAGE > 0) {
                mSmallPageSum = (streamSum / DS_COUNT_PER_SMALL_PAGE) + 1;
            } else {
                mSmallPageSum = (streamSum / DS_COUNT_PER_SMALL_PAGE);
            }
            int startIndex = 0;
            int pageOfData = 0;
            for (int i = 0; i < mSmallPageSum; i++) {
                pageOfData = DS_COUNT_PER_SMALL_PAGE;
                if (mSmallPageSum == i + 1) {
                    pageOfData = streamSum - i * DS_COUNT_PER_SMALL_PAGE;
                }
                CombinedGraphPage page = new CombinedGraphPage(getActivity(), (i * DS_COUNT_PER_SMALL_PAGE)
                        / DS_COUNT_PER_BIG_PAGE, startIndex, pageOfData);
                mPageMap.put(i, page);
                startIndex = startIndex + pageOfData;
            }
            return;
        }

        // For type "900", the DataStreamCount argument is split into big pages, and each big page
        // is then split into small pages whose start index is relative to that big page.
        int streamSum = mStreamCount;
        //最后一个跨页的数据条数
        int remainder = streamSum % DS_COUNT_PER_BIG_PAGE;
        //一个跨页包含的小页数
        int totalSmallPageCountInSingleBigPage = DS_COUNT_PER_BIG_PAGE / DS_COUNT_PER_SMALL_PAGE;

        // Rounds up, so a big page of 15 streams holds 4 small pages: three of 4 and one of 3.
        totalSmallPageCountInSingleBigPage += DS_COUNT_PER_BIG_PAGE % DS_COUNT_PER_SMALL_PAGE > 0 ? 1 : 0;

        int remainAllShowSum = remainder % DS_COUNT_PER_SMALL_PAGE;
        //最后一个跨页的小页数
        int remainShowSum = 0;
        if (remainAllShowSum > 0) {
            remainShowSum = remainder / DS_COUNT_PER_SMALL_PAGE + 1;
        } else {
            remainShowSum = remainder / DS_COUNT_PER_SMALL_PAGE;
        }

        //跨页数
        mBigPageSum = streamSum / DS_COUNT_PER_BIG_PAGE;
        // Rounded-up count of big pages. When the stream count is 0 this is 0, and no page is
        // created.
        mBigPageSum += streamSum % DS_COUNT_PER_BIG_PAGE > 0 ? 1 : 0;
        int pageOfData = 0;
        // For example, 35 streams with 15 per big page give remainder 5 and remainShowSum 2. The
        // result is 3 big pages and (3-1)*4+2 = 10 small pages.
        if (remainShowSum > 0) {//总数据条数不能被跨页条数整除，则最后一个跨页上的数据较少
            mSmallPageSum = (mBigPageSum - 1) * totalSmallPageCountInSingleBigPage + remainShowSum;
        } else {
            mSmallPageSum = mBigPageSum * totalSmallPageCountInSingleBigPage;
        }
        int startIndex = 0;

        int pageIndex = 0;
        // remainShowSum is positive exactly when remainder is, so this branch handles a partly
        // filled last big page.
        if (remainShowSum > 0 || remainder > 0) {
            //先填充满数据的跨页
            for (int i = 0; i < mBigPageSum - 1; i++) {
                startIndex = 0;//一个新的跨页，索引从0开始
                for (int j = 0; j < totalSmallPageCountInSingleBigPage; j++) {
                    pageOfData = DS_COUNT_PER_SMALL_PAGE;
                    if (totalSmallPageCountInSingleBigPage == j + 1) {// 最后一个小页
                        pageOfData = DS_COUNT_PER_BIG_PAGE % DS_COUNT_PER_SMALL_PAGE > 0 ? DS_COUNT_PER_BIG_PAGE
                                % DS_COUNT_PER_SMALL_PAGE : DS_COUNT_PER_SMALL_PAGE;
                    }
                    CombinedGraphPage page = new CombinedGraphPage(getActivity(), i, startIndex, pageOfData);
                    mPageMap.put(pageIndex++, page);
                    startIndex = startIndex + pageOfData;
                }
            }
            int tail = 0;
            //最后一个不满的跨页
            for (int i = 0; i < remainShowSum; i++) {
                pageOfData = DS_COUNT_PER_SMALL_PAGE;
                if (remainShowSum == i + 1) {
                    // The last small page takes what is left. With remainder 5, it gets 5 - 1*4 =
                    // 1 stream, starting at offset 4.
                    pageOfData = remainder - i * DS_COUNT_PER_SMALL_PAGE;
                }

                CombinedGraphPage page = new CombinedGraphPage(getActivity(), mBigPageSum - 1, tail, pageOfData);
                mPageMap.put(pageIndex++, page);
                tail += pageOfData;
            }
            return;
        }
        // 数据条数正好为跨页条数的倍数
        if (remainder == 0 && remainShowSum == 0) {
            // The stream count is an exact multiple of the big-page size. For example, 30 streams
            // make 2 full big pages of 4 small pages each.
            for (int i = 0; i < mBigPageSum; i++) {
                startIndex = 0;//一个新的跨页，索引从0开始
                for (int j = 0; j < totalSmallPageCountInSingleBigPage; j++) {
                    pageOfData = DS_COUNT_PER_SMALL_PAGE;
                    if (totalSmallPageCountInSingleBigPage == j + 1) {
                        pageOfData = DS_COUNT_PER_BIG_PAGE % DS_COUNT_PER_SMALL_PAGE > 0 ? DS_COUNT_PER_BIG_PAGE
                                % DS_COUNT_PER_SMALL_PAGE : DS_COUNT_PER_SMALL_PAGE;
                    }
                    CombinedGraphPage page = new CombinedGraphPage(getActivity(), i, startIndex, pageOfData);
                    mPageMap.put(pageIndex++, page);
                    startIndex = startIndex + pageOfData;
                }
            }
        }

    }


    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_combined_graph, container, false);
    }

    private void initView() {
        // Views are looked up on the host activity, not on the fragment's own view. The counters
        // are only set if all three are found.
        mCallback.getDiagnoseRunningInfo().setDataStreamJumpType(2);
        mCombinedContainer = (ViewPager) getActivity().findViewById(R.id.combinedGraphContainer);
        mTvCurrentPage = (TextView) getActivity().findViewById(R.id.tv_page_number_current);
        mTvTotalPage = (TextView) getActivity().findViewById(R.id.tv_page_number_total);
        if (mCombinedContainer != null && mTvCurrentPage != null && mTvTotalPage != null) {
            mTvTotalPage.setText(String.valueOf(mSmallPageSum));
            mTvCurrentPage.setText("1");
        }
    }

    /**
     * Used for type "900". Each small page in the current big page gets the whole data set, along
     * with the total stream count and the big-page size, so it can choose its own slice. The shown
     * range then follows the current small page.
     */
    private void updateCurrentPage(List<ArrayList<BasicDataStreamBean>> dataAll, long sysTime, boolean isRecording) {
        for (CombinedGraphPage page : mPageMap.values()) {
            if (page.getBigPageIndex() == mCurrentPageIndex) {
                int dsCount = DS_COUNT_PER_BIG_PAGE;
                page.updateDataStream(dataAll, sysTime, mStreamCount, dsCount, isRecording, translationMap);
            }
        }
        CombinedGraphPage page =  mPageMap.get(mCurrentSmallPageIndex);
        if (page != null) {
            setCurrentShowDataRange(page.getCurrentPageStartShowIndex(),page.getCurrentPageStreamCount());
        }
    }

    @Override
    public void updateDataStream(long sysTime, List<ArrayList<BasicDataStreamBean>> dataAll,
                                 List<BasicDataStreamBean> latestData,
                                 SerializableMap translationMap) {
        // Calls with a null or empty data set or latest-value list are ignored, and no state
        // changes.
        if (dataAll == null || dataAll.size() <= 0 || latestData == null || latestData.size() <= 0) {
            return;
        }
        if (mShowingType.equals("810")) {
            // mLatestData holds the previous call's list. The "810" layout is rebuilt on the first
            // call and whenever the stream count changes. Each small page is then its own big
            // page, and the pager is reloaded at page 1.
            if (mLatestData == null || (mLatestData != null && mLatestData.size() != latestData.size())) {// 第一次显示或者有增量的时候
                mStreamCount = dataAll.size();
                //重新计算小页数量
                mSmallPageSum = mStreamCount / 4 + ((mStreamCount % 4 == 0) ? 0 : 1);
                mPageMap.clear();
                int startIndex = 0;
                int pageOfData = 0;
                for (int i = 0; i < mSmallPageSum; i++) {
                    pageOfData = DS_COUNT_PER_SMALL_PAGE;
                    if (mSmallPageSum == i + 1) {
                        pageOfData = mStreamCount - i * DS_COUNT_PER_SMALL_PAGE;
                    }
                    CombinedGraphPage page = new CombinedGraphPage(getActivity(), i, startIndex, pageOfData);
                    mPageMap.put(i, page);
                    startIndex = startIndex + pageOfData;
                }
                mTvTotalPage.setText(String.valueOf(mSmallPageSum));
                mTvCurrentPage.setText("1");
                mCurrentSmallPageIndex = 0;
                loadPages();
            }
        }
        if (mLatestData == null) {
            mLatestData = latestData;
        }
        if (!mShowingType.equals("900")) {
            List<ArrayList<BasicDataStreamBean>> newDataList =
                    new ArrayList<ArrayList<BasicDataStreamBean>>(mMaskList.size());
            int dataSize = mMaskList.size();
            // "ActiveTest" and "810" pass every incoming stream through. Other types pick the
            // streams at the masked raw indexes, in mask order, matching the continuous layout
            // built in initPages.
            if (mShowingType.equals("ActiveTest") || mShowingType.equals("810")) {//主动测试
                dataSize = dataAll.size();
                newDataList.addAll(dataAll);
            } else {
                for (int i = 0; i < dataSize; i++) {
                    newDataList.add(dataAll.get(mMaskList.get(i)));
                }
            }
            // Every small page is updated here, not only the visible one. Each page keeps the
            // slice given by its start index and count.
            for (CombinedGraphPage page : mPageMap.values()) {
                page.updateDataStream(newDataList, sysTime, translationMap);
            }
            CombinedGraphPage page =  mPageMap.get(mCurrentSmallPageIndex);
            if (page != null) {
                setCurrentShowDataRange(page.getCurrentPageStartIndex(),page.getCurrentPageStreamCount());
            }
        } else {
            updateCurrentPage(dataAll, sysTime, isRecording());
        }
        // Saved for the next call's size comparison and for the next updateCurrentPage call.
        mLatestData = latestData;
        this.translationMap = translationMap;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        String pageFlag = "0";
        mTvCurrentPage.setText(String.valueOf(position + 1));
        // 第一页和其他页使用不同的侧滑菜单触摸模式
        if (position == 0) {
            ((BaseActivity) getActivity()).getSlidingMenu().setTouchModeAbove(1);
        } else {
            ((BaseActivity) getActivity()).getSlidingMenu().setTouchModeAbove(2);
        }

        // Finds the big page of the selected small page. The rest of the method compares it with
        // the big page shown before.
        int combinedGraphPageIndex = this.mPageMap.get(position).getBigPageIndex();
        // A page jump resets only when type "900" is not recording and the big page changes. Then
        // the DataStreamManager is reset and all pages are unloaded. The flag is "9" for one big
        // page back, "8" for one forward, or "0" for a longer jump. Moving within the same big
        // page changes nothing here. In the other cases the new big index is adopted and the flag
        // stays "0".
        if (!mCallback.getDiagnoseRunningInfo().isDatastreamRecord() && this.mShowingType.equals("900")
                || this.mCurrentPageIndex == combinedGraphPageIndex) {
            if (!mCallback.getDiagnoseRunningInfo().isDatastreamRecord() && mCurrentPageIndex != combinedGraphPageIndex
                    && mShowingType.equals("900")) {

                if (this.mCurrentPageIndex != combinedGraphPageIndex) {
                    DataStreamManager.getInstance().reset();
                    for (CombinedGraphPage page : mPageMap.values()) {
                        page.unload();
                    }
                }
                if (this.mCurrentPageIndex - 1 == combinedGraphPageIndex) {
                    sendDialog(this.getString(R.string.custom_diaglog_title), this.getString(R.string.custom_diaglog_message));
                    pageFlag = "9";
                    NLog.d(TAG, "onPageSelected go previous page, old:" + mCurrentPageIndex + ", new:" + position);
                } else if (this.mCurrentPageIndex + 1 == combinedGraphPageIndex) {
                    pageFlag = "8";
                    sendDialog(this.getString(R.string.custom_diaglog_title), this.getString(R.string.custom_diaglog_message));
                    NLog.d(TAG, "onPageSelected go next page, old:" + mCurrentPageIndex + ", new" + position);
                }
                this.mCurrentPageIndex = combinedGraphPageIndex;
            }
        } else {
            this.mCurrentPageIndex = combinedGraphPageIndex;
        }

        if (mCallback != null) {
            NLog.i("GraphPaging", "组合图形翻页时发送指令mCurrentPageIndex = " + mCurrentPageIndex);
            NLog.i("GraphPaging", "组合图形翻页时发送指令pageControl = " + pageFlag);
            // Reports the chosen flag and big-page index under code "34", with 4 as the last
            // argument.
            mCallback.SendFeedbackPageStreamMessage("34", pageFlag, mCurrentPageIndex, 4);
        }
        // The small-page index must be set before the range lookup, because later updateDataStream
        // calls use it to pick the visible page.
        mCurrentSmallPageIndex = position;
        CombinedGraphPage page =  mPageMap.get(mCurrentSmallPageIndex);
        if (page != null) {
            setCurrentShowDataRange(page.getCurrentPageStartIndex(),page.getCurrentPageStreamCount());
        }
        updateDataStreamPage(mCurrentPageIndex);
        if (mCallback != null) {
            // While diagnose status is 1, the selected pager position is also sent as a
            // "scroll_page" command.
            if (mCallback.getDiagnoseRunningInfo().getDiagnoseStatue() == 1) {
                mCallback.SendFeedbackPageStreamMessage("special_cmd", "scroll_page", position, 22);
            }
        }
    }
    
    /**
     * Receives remote page-turn requests and moves the pager, which goes on to trigger
     * onPageSelected. Exceptions are only logged, so a bad index doesn't propagate to the caller.
     */
    private RemotePerformClick.OnPageScrollListener onScrollListener = new RemotePerformClick.OnPageScrollListener(){
        @Override
        public void OnScrollPage(int index){
            try{
                if(mCombinedContainer != null){
                    mCombinedContainer.setCurrentItem(index);
                }
                
            }catch(Exception e){
                e.printStackTrace();
                Log.i("RemoteScroll", "OnScrollPage:"+e.toString());
            }
        }
    };
}
