/*
 * Shows a played-back data stream frame as a plain list. The view is a bare ListView built in
 * code. onActivityCreated attaches an adapter configured from the fragment's showing type and mask
 * arguments. Every updateDataStream call then refills that adapter with the latest values and the
 * translation map.
 */
package com.renvenix.x431pro.activity.mine.replay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.x431pro.activity.diagnose.adapter.DataStreamShowListAdapter;
import com.renvenix.x431pro.module.diagnose.model.SerializableMap;

import java.util.ArrayList;
import java.util.List;

/** The values of the frame played back, as the live data stream list shows them. */
public class DataStreamReplayListFragment extends BaseDataStreamReplayFragment {
	private ListView mListView;
	private DataStreamShowListAdapter mAdapter;

	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mListView = new ListView(getActivity());
		return mListView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// The adapter is created and attached before the super call, so mAdapter is already set if
		// the base class's setup leads to updateDataStream.
		mAdapter = new DataStreamShowListAdapter(getArguments().getString(KEY_SHOWING_TYPE), getArguments().getString(KEY_MASK),
				getActivity());
		mAdapter.setStandValue("1");
		mListView.setAdapter(mAdapter);
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void updateDataStream(long times, List<ArrayList<BasicDataStreamBean>> datas, List<BasicDataStreamBean> latestData,
			SerializableMap translationMap) {
		mAdapter.setTranslationMap(translationMap);
		// Only latestData, the current frame's values, is shown. It is copied into a new list, so
		// the adapter never holds the caller's list.
		mAdapter.updateList(new ArrayList<BasicDataStreamBean>(latestData));
	}
}
