/*
 * Base for replay data-stream fragments: once the activity exists, the fragment registers itself
 * as an observer with the replay manager singleton and keeps that same manager as the page
 * observer that receives page changes. The host activity is kept for dialogs only if it implements
 * IFragmentCallback. In onDestroyView, the page observer is cleared before unregistering, so later
 * page updates do nothing.
 */
package com.renvenix.x431pro.activity.mine.replay;

import android.app.Activity;
import android.os.Bundle;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.x431pro.activity.BaseFragment;
import com.renvenix.x431pro.activity.diagnose.datastream.DataStreamObserver;
import com.renvenix.x431pro.activity.diagnose.datastream.DataStreamPageObserver;
import com.renvenix.x431pro.activity.diagnose.datastream.ReplayDataStreamManager;
import com.renvenix.x431pro.activity.diagnose.listenter.IFragmentCallback;

import java.util.List;

/**
 * 数据流基础Fragment
 */
public abstract class BaseDataStreamReplayFragment extends BaseFragment implements DataStreamObserver {

    public static final String KEY_STREAM_CUR_PAGE = "DataStreamCurPage";
    public static final String KEY_SHOWING_TYPE = "DataStreamShow_Type";
    public static final String KEY_MASK = "DataStreamMask";
    public static final String KEY_STREAM_COUNT = "DataStreamCount";

    protected IFragmentCallback mCallback = null;

    protected DataStreamPageObserver mDataStreamPageObserver;



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ReplayDataStreamManager.getInstance().registerObserver(this);
        mDataStreamPageObserver = ReplayDataStreamManager.getInstance();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the interface leaves mCallback null, so sendDialog
            // quietly shows nothing.
            mCallback = (IFragmentCallback) activity;
        } catch (ClassCastException ex) {
            mCallback = null;
        }
    }

    @Override
    public void onDestroyView() {
        mDataStreamPageObserver = null;
        ReplayDataStreamManager.getInstance().unregisterObserver(this);
        super.onDestroyView();
    }

    /**
     * 更新页码
     *
     * @param page
     */
    protected void updateDataStreamPage(int page) {
        // The observer is null before onActivityCreated and after onDestroyView, so page changes
        // outside that window are dropped.
        if (mDataStreamPageObserver != null) {
            mDataStreamPageObserver.onDataStreamPageChanged(page);
        }
    }

    /**
     * Empty default so subclasses without special additions need not override it.
     */
    @Override
    public void updateSpeciaDatastreamAddition(long times, List<BasicDataStreamBean> datas) {

    }

    /**
     * 发送自定义对话框
     *
     * @param strMsg
     */
    protected void sendDialog(String title, String strMsg) {
        // The same fixed arguments go with every dialog; only title and message vary.
        if (mCallback != null)
            mCallback.sendCustomDialog("100", "90", title, strMsg, 12);
    }
}
