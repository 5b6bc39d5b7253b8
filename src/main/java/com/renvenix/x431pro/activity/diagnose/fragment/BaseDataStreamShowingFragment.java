/*
 * Base for fragments that show data streams. It registers itself with the DataStreamManager
 * singleton as an observer once the activity is created, and keeps the same singleton as a page
 * observer until its view is destroyed. Subclasses tell the manager which index range and which
 * page to show through two protected helpers. Those helpers do nothing outside that window. Static
 * fields hold a channel-changed flag and the current page's index range, which every instance
 * shares.
 */
package com.renvenix.x431pro.activity.diagnose.fragment;

import android.app.Activity;
import android.os.Bundle;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.x431pro.activity.BaseFragment;
import com.renvenix.x431pro.activity.diagnose.datastream.DataStreamManager;
import com.renvenix.x431pro.activity.diagnose.datastream.DataStreamObserver;
import com.renvenix.x431pro.activity.diagnose.datastream.DataStreamPageObserver;
import com.renvenix.x431pro.activity.diagnose.listenter.IFragmentCallback;

import java.util.List;

public abstract class BaseDataStreamShowingFragment extends BaseFragment implements DataStreamObserver{

	protected DataStreamPageObserver mDataStreamPageObserver;
	public static final String KEY_SHOWING_TYPE="DataStreamShow_Type";//显示方式：ab值和原始值
	public static final String KEY_STREAM_HAVE_VALUE_STATIS="DataStreamShow_HaveValueStatus";//是否有ab值和原始值
	public static final String KEY_STREAM_COUNT = "DataStreamCount";//总数据流条数
	public static final String KEY_STREAM_CUR_PAGE = "DataStreamCurPage";//当前是数据流页面的第几页
	public static final String KEY_MASK = "DataStreamMask";//数据流选择位标志

	protected IFragmentCallback mCallback = null;
	private static Boolean mChanngelChanged = false;
	public static int current_page_stream_startPos = 0;//记录当前页面的下标范围,此下标范围是datastreamPackList的下标范围
	public static int current_page_stream_endPos = 1;//下标范围是datastreamPackList的下标范围

	/** The arguments of the pages of count items, all of them chosen, from the first page, shown as type. */
	public static Bundle pageArgs(String type, int count) {
		// The mask gets one '1' per item, so a count of 3 gives "111". A count of zero or less
		// leaves the mask empty.
		StringBuilder mask = new StringBuilder();
		for (int i = 0; i < count; i++) {
			mask.append('1');
		}
		Bundle args = new Bundle();
		args.putString(KEY_MASK, mask.toString());
		args.putString(KEY_SHOWING_TYPE, type);
		args.putInt(KEY_STREAM_CUR_PAGE, 0);
		args.putInt(KEY_STREAM_COUNT, count);
		return args;
	}

	public static void setChanngelChangedStatus(boolean newStatus){//设置通道是否已改变
		synchronized (mChanngelChanged) {
			mChanngelChanged = newStatus;
		}
	}
	public static boolean isChanngelChanged(){
		synchronized (mChanngelChanged) {
			return mChanngelChanged;
		}
	}
	
	
	@Override
    public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The page observer field is set only here, so the range and page helpers do nothing
		// before this point.
		DataStreamManager.getInstance().registerObserver(this);
		mDataStreamPageObserver = DataStreamManager.getInstance();
	}

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
			mCallback = (IFragmentCallback)activity;
		} catch (ClassCastException e) {
			mCallback = null;// activity未实现接口时不回调
		}
    }

    @Override
    public void onDestroyView() {
    	// Cleared before unregistering, so any later helper call stops reaching the manager.
    	mDataStreamPageObserver = null;
    	DataStreamManager.getInstance().unregisterObserver(this);
    	super.onDestroyView();
    }
	
	@Override
	public void updateSpeciaDatastreamAddition(long addDataStreamMask,
			List<BasicDataStreamBean> addDataList) {
		
	}
	
	protected void setCurrentShowDataRange(int startIndex,int getCount){//外界告诉DataStreamManager需要先收thisPage的哪些标识符的数据流
		if(mDataStreamPageObserver != null){
			// The end bound is derived from the count: a start of 10 and a count of 5 passes the
			// range 10 to 15.
			mDataStreamPageObserver.CurrentPageShowDataRange(startIndex, startIndex+getCount);
		}
	}
	protected void updateDataStreamPage(int newPageIndex){//刷新数据流某个页面的数据流
		if(mDataStreamPageObserver != null){
			mDataStreamPageObserver.onDataStreamPageChanged(newPageIndex);
		}
	}
	
	/**
	 * Forwards to the activity callback with fixed leading and trailing arguments. Nothing happens
	 * when the activity does not implement IFragmentCallback.
	 */
	protected void sendDialog(String title,String msg){
		if(mCallback!=null)
		mCallback.sendCustomDialog("100", "90", title, msg, 12);
	}
}
