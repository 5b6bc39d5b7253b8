/*
 * Shows the newest frame as rows: updateDataStream receives each frame from the manager and passes
 * only latestData to the adapter. The selection comes from the frame's recorder when the view is
 * built and goes back to it on every tap, so switching tabs keeps the marked row.
 */
package com.renvenix.x431pro.activity.diagnose.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.x431pro.activity.diagnose.adapter.DataStreamShowListAdapter;
import com.renvenix.x431pro.activity.diagnose.datastream.IDataStreamSelectionRecorder;
import com.renvenix.x431pro.activity.diagnose.datastream.IDataStreamSelector;
import com.renvenix.x431pro.module.diagnose.model.SerializableMap;

import java.util.ArrayList;
import java.util.List;

/**
 * The data stream as a list, a row an item with its latest value, unit and, when the software
 * gives them, standard values (red when out of range). A tapped row stays marked, also when the
 * list comes back on its tab.
 */
public class DataStreamListFragment extends BaseDataStreamShowingFragment implements IDataStreamSelector,
		AdapterView.OnItemClickListener {
	private ListView mListView;
	private DataStreamShowListAdapter mAdapter;
	private IDataStreamSelectionRecorder mRecorder;

	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mListView = new ListView(getActivity());
		return mListView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		Bundle args = getArguments();
		// Both keys come from the page arguments, so args must not be null here.
		mAdapter = new DataStreamShowListAdapter(args.getString(KEY_SHOWING_TYPE), args.getString(KEY_MASK), getActivity());
		// The saved row is set before the adapter reaches the list.
		if (mRecorder != null) {
			mAdapter.setItemSelect(mRecorder.getSelection());
		}
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
		// The base setup runs after mAdapter exists; updateDataStream uses it without a null
		// check.
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void updateDataStream(long times, List<ArrayList<BasicDataStreamBean>> datas, List<BasicDataStreamBean> latestData,
			SerializableMap translationMap) {
		if (latestData == null) {
			return;
		}
		// "1" when any bean of the frame has a non-empty standard value, else "0"; one such bean
		// is enough.
		String standValue = "0";
		for (BasicDataStreamBean bean : latestData) {
			if (bean.getStandardvalue() != null && !bean.getStandardvalue().isEmpty()) {
				standValue = "1";
			}
		}
		mAdapter.setStandValue(standValue);
		mAdapter.setTranslationMap(translationMap);
		// The adapter gets its own copy of the frame.
		mAdapter.updateList(new ArrayList<BasicDataStreamBean>(latestData));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		mAdapter.setCheck(position);
		// Without a recorder, the mark is local only.
		if (mRecorder != null) {
			mRecorder.recordSelection(position);
		}
	}

	@Override
	public void setRecorder(IDataStreamSelectionRecorder recorder) {
		mRecorder = recorder;
	}
}
