/*
 * Owns the live data stream screen. Each frame from the diagnosis callback is unit-converted,
 * handed to the shared DataStreamManager and, while recording, appended to mRecord; the three tab
 * pages get their data from the manager, not from here. The page on the current tab registers
 * itself as mTabFragment to report whether its large graph is open and to get keys first.
 * Recording is a toggle around a DataStreamRecord; stopRecord always ends it and discards it when
 * it is shorter than MIN_RECORD_FRAMES.
 */
package com.renvenix.x431pro.activity.diagnose.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.utils.NToast;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.diagnose.datastream.BottomActionBar;
import com.renvenix.x431pro.activity.diagnose.datastream.DataStreamManager;
import com.renvenix.x431pro.activity.diagnose.datastream.DataStreamRecord;
import com.renvenix.x431pro.activity.diagnose.datastream.GridGraphPage;
import com.renvenix.x431pro.activity.diagnose.datastream.ICallKeyDownFragment;
import com.renvenix.x431pro.activity.diagnose.datastream.IDataStreamSelectionRecorder;
import com.renvenix.x431pro.activity.diagnose.listenter.TabListener;
import com.renvenix.x431pro.utils.conversion.MeasureConversion;
import com.renvenix.x431pro.utils.print.PrintDataUtils;
import com.zenmeno.rcu.socket.RemotePerformClick;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The data stream page of the diagnosis: each frame the vehicle software sends goes to
 * DataStreamManager (in the unit setting), which feeds the page on the tab shown: the values
 * (DataStreamListFragment), small graphs (GraphGridFragment) or combined graphs
 * (CombinedGraphFragment); remote commands switch the tabs too. Max/Min sets the reference lines
 * of a large graph. Record writes the frames to a DataStreamRecord until it is pressed again;
 * while recording, Back and Home do not leave.
 */
public class DataStreamShowFragment extends BaseDiagnoseFragment implements ICallKeyDownFragment,
		IDataStreamSelectionRecorder, RemotePerformClick.OnDataStreamGraphClickListener {
	public static final String KEY_TYPE = "DataStreamType";
	public static final String KEY_TITLE = "DataStreamTitle";
	public static final String KEY_LIST = "DataStreamList";
	/** Records of fewer frames are not kept. */
	public static final int MIN_RECORD_FRAMES = 2;
	private String mType = DiagnoseConstants.UI_TYPE_DATASTREAM;
	private String mTitle = "";
	private ArrayList<BasicDataStreamBean> mLatest = new ArrayList<BasicDataStreamBean>();
	private BottomActionBar mActionBar;
	private BottomActionBar.Tab mValueTab, mGraphTab, mCombinedTab;
	private ICallKeyDownFragment mTabFragment;
	/**
	 * -1 until a list page records a row; shared across tabs through IDataStreamSelectionRecorder.
	 */
	private int mSelection = -1;
	private Button mBtnSetMaxMin, mBtnRecord;
	private DataStreamRecord mRecord;

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			mType = bundle.getString(KEY_TYPE, mType);
			mTitle = bundle.getString(KEY_TITLE, "");
			mLatest = (ArrayList<BasicDataStreamBean>) bundle.getSerializable(KEY_LIST);
		}
	}

	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_datastream_show, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View view = getView();
		mBtnSetMaxMin = (Button) view.findViewById(R.id.btn_setMax_Min);
		mBtnRecord = (Button) view.findViewById(R.id.btn_record);
		// When clicks are not allowed, Record is disabled and Max/Min gets no listener.
		if (isOnClickable()) {
			mBtnSetMaxMin.setOnClickListener(this);
			mBtnRecord.setOnClickListener(this);
		} else {
			mBtnRecord.setEnabled(false);
		}
		// The manager is shared, so it is cleared before this page's first frame is added.
		DataStreamManager.getInstance().reset();
		Bundle args = BaseDataStreamShowingFragment.pageArgs(mType, mLatest.size());
		mActionBar = new BottomActionBar(getChildFragmentManager());
		mValueTab = addTab(R.id.btn_value, DataStreamListFragment.class, args);
		mGraphTab = addTab(R.id.btn_graph, GraphGridFragment.class, args);
		mCombinedTab = addTab(R.id.btn_combination, CombinedGraphFragment.class, args);
		getCallBack().setOnDataUpdateListener(this);
		getCallBack().getRemotePerformClick().setOnDataStreamGraphClickListener(this);
		// The frame from the arguments goes through the same path as live ones, so the pages have
		// data from the start.
		updateDataStreamListener(mLatest);
		mValueTab.select();
	}

	private <T extends android.app.Fragment> BottomActionBar.Tab addTab(int buttonId, Class<T> page, Bundle args) {
		TabListener<T> listener = new TabListener<T>(getActivity(), page, args, new Runnable() {
			@Override
			public void run() {
				// the page leaving takes its large graph along
				mTabFragment = null;
				// Hiding Max/Min here keeps it from acting for a page that is gone.
				mBtnSetMaxMin.setVisibility(View.GONE);
			}
		}, this);
		listener.setCallKeyDownFragment(this);
		BottomActionBar.Tab tab = mActionBar.newTab(getView().findViewById(buttonId)).setTabListener(listener);
		mActionBar.addTab(tab);
		return tab;
	}

	@Override
	public void onDestroyView() {
		// Leaving the screen ends a recording, so its file is closed and a short one is deleted.
		if (mRecord != null) {
			stopRecord();
		}
		getCallBack().getRemotePerformClick().removeDataStreamGraphClickListener();
		super.onDestroyView();
	}

	@Override
	public String getMainTitle() {
		return getString(R.string.fragment_title_datastreamshow);
	}

	@Override
	public void updateDataStreamListener(ArrayList<BasicDataStreamBean> list) {
		mLatest = list;
		// Conversion runs before the manager and the record see the list, so both get values in
		// the chosen units.
		MeasureConversion.convertMeasure(getDefaultMeasure(), list);
		DataStreamManager.getInstance().addDataStream(list);
		if (mRecord != null) {
			try {
				mRecord.append(list);
			} catch (IOException e) {
				NToast.shortToast(getActivity(), R.string.datastream_record_create_file_err);
				stopRecord();
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.btn_record) {
			// The same button starts and stops recording, decided by whether mRecord is set.
			if (mRecord == null) {
				startRecord();
			} else {
				stopRecord();
			}
		} else if (v.getId() == R.id.btn_setMax_Min && mTabFragment instanceof GridGraphPage.GridGraphItemClickCallBack) {
			((GridGraphPage.GridGraphItemClickCallBack) mTabFragment).callBackonSetMaxMinClick();
		}
	}

	private void startRecord() {
		try {
			// On failure no record exists and the button text stays unchanged.
			mRecord = DataStreamRecord.create(getCallBack().getDiagnoseRunningInfo().getCarSoftName(), mTitle);
		} catch (IOException e) {
			NToast.shortToast(getActivity(), R.string.datastream_record_create_file_err);
			return;
		}
		setRecording(true);
	}

	/** Ends the recording; a record too short is deleted. */
	private void stopRecord() {
		DataStreamRecord record = mRecord;
		// mRecord is cleared first, so frames arriving now are not appended and onDestroyView does
		// not stop the recording twice.
		mRecord = null;
		setRecording(false);
		// close gives the number of frames written; with 0 or 1 frame the file is deleted.
		if (record.close() < MIN_RECORD_FRAMES) {
			record.getFile().delete();
			NToast.shortToast(getActivity(), R.string.datastream_record_rec_short_fail);
		} else {
			NToast.shortToast(getActivity(), R.string.datastream_record_rec_success);
		}
	}

	private void setRecording(boolean recording) {
		getCallBack().setDatastreamRecordFlag(recording, 0);
		// The graph pages are told through static methods, without needing a page instance.
		GraphGridFragment.setRecordingStatus(recording);
		CombinedGraphFragment.setRecordingStatus(recording);
		mBtnRecord.setText(recording ? R.string.datastream_record_stop : R.string.datastream_record_start);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The tab page gets each key first; a true result ends handling here.
		if (mTabFragment != null && mTabFragment.onCallKeyDown(keyCode, event)) {
			return true;
		}
		// While recording, Back is swallowed with a notice so the recording is not cut off.
		if (keyCode == KeyEvent.KEYCODE_BACK && mRecord != null) {
			NToast.shortToast(getActivity(), R.string.datastream_record_recording_dont_exit);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public String getPrintData() {
		// Prints the latest frame; with none, the base text.
		return mLatest.isEmpty() ? super.getPrintData() : PrintDataUtils.getPrintData(getActivity(), mLatest);
	}

	/* ---- the page on the tab ---- */

	@Override
	public void setFragment(ICallKeyDownFragment fragment) {
		mTabFragment = fragment;
	}

	@Override
	public ICallKeyDownFragment getFragment() {
		return mTabFragment;
	}

	/** Code 0: a large graph of a numeric item is shown, its max and min can be set; 1: it closed. */
	@Override
	public boolean onCallKeyDown(int keyCode, KeyEvent event) {
		// Any code other than 0 hides the button.
		mBtnSetMaxMin.setVisibility(keyCode == 0 ? View.VISIBLE : View.GONE);
		// Always true, so the caller treats the report as handled.
		return true;
	}

	@Override
	public void recordSelection(int position) {
		// Kept here so the list page can restore it when it is built again.
		mSelection = position;
	}

	@Override
	public int getSelection() {
		return mSelection;
	}

	/* ---- remote commands ---- */

	@Override
	public void OnValueClick() {
		mValueTab.select();
	}

	@Override
	public void OnCombineClick() {
		mCombinedTab.select();
	}

	@Override
	public void OnMultipleClick() {
		mGraphTab.select();
	}
}
