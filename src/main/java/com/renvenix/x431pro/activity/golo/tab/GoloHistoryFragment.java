/*
 * Shows a paged list of diagnosis-history reports for the serial number passed in the fragment
 * arguments, and opens a report's URL when a row is tapped. onActivityCreated seeds the list from
 * the parent listener, wires the pull-to-refresh view and starts the first fetch. doInBackground
 * fetches one page through GoloAction. onSuccess merges that page into the list and hands the list
 * back to the parent. UI updates are then posted to mHandler, which ends the refresh animation and
 * lets showShade choose between the rows and the empty tip.
 */
package com.renvenix.x431pro.activity.golo.tab;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NLog;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.golo.adapter.GoloHistoryAdapter;
import com.renvenix.x431pro.activity.golo.listenter.OnParentListener;
import com.renvenix.x431pro.module.golo.action.GoloAction;
import com.renvenix.x431pro.module.golo.model.ReportHistoryInfo;
import com.renvenix.x431pro.module.golo.model.ReportHistoryResponse;
import com.renvenix.x431pro.widget.pulltorefresh.PullToRefreshBase;
import com.renvenix.x431pro.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动故障历史界面
 */
@SuppressLint("HandlerLeak")
public class GoloHistoryFragment extends BaseTabFragment implements
		PullToRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener, View.OnClickListener {

	private RelativeLayout btnSendRemoteDiag;
	// Adapter
	private GoloHistoryAdapter mAdapter;

	/**
	 * Rows shown by the adapter. They may be seeded from the parent listener, and onSuccess
	 * replaces or extends them. The list is null until data arrives, and showShade treats null as
	 * empty.
	 */
	private List<ReportHistoryInfo> list = null;
	/**
	 * 1-based page number sent with each history request; onRefresh sets it before calling
	 * request.
	 */
	private int page = 1;
	private String seriNo;
	private PullToRefreshListView historyListView;
	private TextView textViewInfo;
	private View linearInfo, linearLoading;

	/**
	 * Message 0 follows a successful fetch and refreshes the adapter. Message 1 follows a failure
	 * and only ends the pull animation. Both then update the empty-state views. Messages that
	 * arrive after the fragment is detached are dropped by the isAdded check.
	 */
	private Handler mHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			if (!isAdded())
				return;
			switch (msg.what) {
			case 0: {
				historyListView.onRefreshComplete();
				mAdapter.refresh(list);
				showShade();
				break;
			}
			case 1: {
				historyListView.onRefreshComplete();
				showShade();
				break;
			}
			}
		};

	};

	@Override
	public View onCreateFragmentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_remote_history, container,
				false);
	}

	/**
	 * activity创建完成
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// getArguments() must be non-null here. An empty or missing serial number skips loading
		// and shows the empty tip instead.
		seriNo = getArguments().getString("seriNo");
		historyListView = (PullToRefreshListView) getActivity().findViewById(
				R.id.lv_histroy);
		// The parent's list is only picked up if setOnParentListener was called before this point;
		// otherwise the adapter starts with null.
		if (onParentListener != null) {
			list = onParentListener.getHistoryList();
		}
		mAdapter = new GoloHistoryAdapter(getActivity(), list);
		historyListView.setAdapter(mAdapter);
		historyListView.setOnItemClickListener(this);
		historyListView.setOnRefreshListener(this);
		// BOTH enables both the pull-from-start branch and the pull-from-end branch handled in
		// onRefresh.
		historyListView.setMode(PullToRefreshBase.Mode.BOTH);
		btnSendRemoteDiag = (RelativeLayout) getActivity().findViewById(
				R.id.btn_send_remote);
		btnSendRemoteDiag.setOnClickListener(this);
		textViewInfo = (TextView) getActivity().findViewById(
				R.id.tv_info_history);
		linearInfo = getActivity().findViewById(R.id.linear_info_history);
		linearLoading = getActivity().findViewById(R.id.linear_loading);
		/*
		 * 加载历史数据
		 */
		if (!TextUtils.isEmpty(seriNo)) {
            linearLoading.setVisibility(View.VISIBLE);
			request(40012);
			NLog.d("Sanda", "seriNo=" + seriNo);
		} else {
			Log.e("Sanda", "History Error:Null");
            linearLoading.setVisibility(View.GONE);
			textViewInfo.setText(R.string.tip_null_info);
			linearInfo.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		historyListView.requestFocus();

	}

	@Override
	public Object doInBackground(int requestCode) throws HttpException {
		Object object = null;
		switch (requestCode) {
		case 40012: {
			GoloAction action = new GoloAction(getActivity());
			// Uses the page value at the time of the call, so onRefresh must change page before it
			// calls request.
			object = action.getUserDiagHistory(seriNo, page);
			break;
		}
		default: {
			object = super.doInBackground(requestCode);
			break;
		}
		}
		return object;
	}

	@Override
	public void onSuccess(int requestCode, Object result) {
		// 更新ui
		switch (requestCode) {
		case 40012:
			// Page 1 replaces the list and a later page is added to it. The list is also handed to
			// the parent, so a recreated tab can show it at once.
			List<ReportHistoryInfo> fetched = ((ReportHistoryResponse) result).getData();
			if (page > 1 && list != null && fetched != null) {
				list.addAll(fetched);
			} else {
				list = fetched;
			}
			if (onParentListener != null) {
				onParentListener.setHistortList(list);
			}
			mHandler.obtainMessage(0).sendToTarget();
			break;
		default: {
			super.onSuccess(requestCode, result);
			break;
		}
		}
	}

	@Override
	public void onFailure(int requestCode, int state, Object result) {
		super.onFailure(requestCode, state, result);
		// Only ends the refresh and updates the empty state; list and page keep their values.
		mHandler.obtainMessage(1).sendToTarget();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			// The clicked position is shifted down by one before indexing list. A position with no
			// matching entry throws IndexOutOfBoundsException, which is logged, and the click does
			// nothing.
			getCallBack()
					.getSurfaceChangeListenter()
					.showSubFragment(3, 0,
							list.get(position - 1).getUrl(),
							1);
		} catch (IndexOutOfBoundsException e) {
			Log.e("Sanda", "onItemClick Error:" + e.toString());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_send_remote:
			getCallBack()
					.getSurfaceChangeListenter()
					.showSubFragment(2, 0,
							null, -1);
			break;

		default:
			break;
		}
	}

	private OnParentListener onParentListener;

	public void setOnParentListener(OnParentListener onParentListener) {
		this.onParentListener = onParentListener;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Example: after one pull from the end, page is 2. A pull from the start sets it back to
		// 1, and the reply then replaces the whole list in onSuccess.
		if (historyListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
			if (!TextUtils.isEmpty(seriNo)) {
				/* 刷新历史数据 */
				page = 1;
				request(40012);
			}
		} else if (historyListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
			/* 下一页历史数据 */
			if (!TextUtils.isEmpty(seriNo)) {
				// Pages are 1-based: a pull from the end asks for the next one.
				page++;
				request(40012);
			}
		}
	}

	/**
	 * Runs after every reply, whether it succeeded or failed. It always hides the loading view and
	 * shows the empty tip only when list is null or has no rows.
	 */
	private void showShade() {
		if (list != null && list.size() > 0) {
			linearInfo.setVisibility(View.GONE);
		} else {
			textViewInfo.setText(R.string.tip_null_info);
			linearInfo.setVisibility(View.VISIBLE);
		}
		linearLoading.setVisibility(View.GONE);
	}
}
