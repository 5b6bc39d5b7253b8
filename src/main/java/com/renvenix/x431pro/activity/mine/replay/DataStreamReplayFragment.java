/*
 * onActivityCreated loads the record and hands its frames to the ReplayDataStreamManager
 * singleton. It then registers this fragment as an observer, shows frame 0 and builds three tabs
 * whose pages share the same page arguments. The manager calls updateDataStream on each frame
 * change, and this fragment refreshes the frame counter and the Play button from the manager's
 * state. Because the manager outlives the fragment, onDestroyView pauses playback and unregisters.
 */
package com.renvenix.x431pro.activity.mine.replay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.framework.utils.NToast;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.BaseFragment;
import com.renvenix.x431pro.activity.diagnose.datastream.BottomActionBar;
import com.renvenix.x431pro.activity.diagnose.datastream.DataStreamObserver;
import com.renvenix.x431pro.activity.diagnose.datastream.DataStreamRecord;
import com.renvenix.x431pro.activity.diagnose.datastream.ReplayDataStreamManager;
import com.renvenix.x431pro.activity.diagnose.fragment.BaseDataStreamShowingFragment;
import com.renvenix.x431pro.activity.diagnose.listenter.TabListener;
import com.renvenix.x431pro.module.diagnose.model.SerializableMap;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays back a data stream record (argument KEY_RECORD, its path) through ReplayDataStreamManager
 * on the pages of the live data stream: values, small graphs and combined graphs. It opens on the
 * first frame; Play runs through the frames and pauses, and the frame shown is counted.
 */
public class DataStreamReplayFragment extends BaseFragment implements DataStreamObserver, View.OnClickListener {
	public static final String KEY_RECORD = "DataStreamRecordPath";
	private DataStreamRecord mRecord;
	private BottomActionBar mActionBar;
	private Button mBtnPlay;
	private TextView mTvFrame;

	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_datastream_replay, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		try {
			// A record that can't be read leaves the screen with a toast and no tabs, and mRecord
			// then stays null.
			mRecord = DataStreamRecord.read(new File(getArguments().getString(KEY_RECORD)));
		} catch (IOException e) {
			NToast.shortToast(getActivity(), R.string.toast_replay_datastream_check);
			return;
		}
		setTitle(mRecord.getSoftName() + " " + mRecord.getTitle());
		mBtnPlay = (Button) getView().findViewById(R.id.btn_replay_play);
		mBtnPlay.setOnClickListener(this);
		mTvFrame = (TextView) getView().findViewById(R.id.tv_replay_frame);
		List<ArrayList<BasicDataStreamBean>> frames = mRecord.getFrames();
		ReplayDataStreamManager manager = ReplayDataStreamManager.getInstance();
		// mTvFrame is looked up above, before registering, because every updateDataStream call
		// writes to it.
		manager.setRecord(frames);
		manager.registerObserver(this);
		manager.showFrame(0);
		// Pages are sized by the first frame's item count; the record needs at least one frame for
		// frames.get(0).
		Bundle args = BaseDataStreamShowingFragment.pageArgs("", frames.get(0).size());
		// A copy, so the combined flag reaches only the combined tab and not the values and graph
		// tabs.
		Bundle combined = new Bundle(args);
		combined.putBoolean(DataStreamReplayGraphFragment.KEY_COMBINED, true);
		mActionBar = new BottomActionBar(getChildFragmentManager());
		BottomActionBar.Tab values = addTab(R.id.btn_value, DataStreamReplayListFragment.class, args);
		addTab(R.id.btn_graph, DataStreamReplayGraphFragment.class, args);
		addTab(R.id.btn_combination, DataStreamReplayGraphFragment.class, combined);
		// The values page is the one selected first.
		values.select();
	}

	private <T extends android.app.Fragment> BottomActionBar.Tab addTab(int buttonId, Class<T> page, Bundle args) {
		// Each tab opens its page class with the given args through a TabListener.
		BottomActionBar.Tab tab = mActionBar.newTab(getView().findViewById(buttonId)).setTabListener(
				new TabListener<T>(getActivity(), page, args, null, null));
		mActionBar.addTab(tab);
		return tab;
	}

	@Override
	public void onDestroyView() {
		// Paused before unregistering, so playback doesn't go on once this screen is gone.
		ReplayDataStreamManager.getInstance().pause();
		ReplayDataStreamManager.getInstance().unregisterObserver(this);
		super.onDestroyView();
	}

	@Override
	public void onClick(View v) {
		ReplayDataStreamManager manager = ReplayDataStreamManager.getInstance();
		if (manager.isPlaying()) {
			manager.pause();
		} else {
			manager.play();
		}
		// Read after the toggle, so it shows the pause text while playing and the play text
		// otherwise.
		mBtnPlay.setText(manager.isPlaying() ? R.string.replay_pause : R.string.replay_play);
	}

	@Override
	public void updateDataStream(long times, List<ArrayList<BasicDataStreamBean>> datas, List<BasicDataStreamBean> latestData,
			SerializableMap translationMap) {
		ReplayDataStreamManager manager = ReplayDataStreamManager.getInstance();
		// The index is zero-based, so the first of 120 frames shows as 1/120.
		mTvFrame.setText((manager.getFrameIndex() + 1) + "/" + manager.getFrameCount());
		mBtnPlay.setText(manager.isPlaying() ? R.string.replay_pause : R.string.replay_play);
	}

	/**
	 * Nothing is done with added items here.
	 */
	@Override
	public void updateSpeciaDatastreamAddition(long addDataStreamMask, List<BasicDataStreamBean> addDataList) {
	}
}
