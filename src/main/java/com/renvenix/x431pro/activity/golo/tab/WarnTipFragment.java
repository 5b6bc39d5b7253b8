/*
 * Shows the warning list for one device, identified by the serial number and ChatRoom in the
 * fragment arguments. onActivityCreated starts request 40011, which fetches one page of warnings
 * through GoloAction in a language picked from the country preference. onSuccess merges and sorts
 * that page and reports the unread and total counts to the surface-change listener. It then chains
 * request 40001, whose detail info is passed to the adapter. Tapping a row marks it read, both
 * locally and through ModifyWarnInfoStateAsy. The tap then either opens a popup with the full text
 * or opens the link found in the content.
 */
package com.renvenix.x431pro.activity.golo.tab;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NToast;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.golo.ProGoloFragment;
import com.renvenix.x431pro.activity.golo.adapter.WarnTipAdapter;
import com.renvenix.x431pro.module.golo.action.GoloAction;
import com.renvenix.x431pro.module.golo.model.GetWarnListResponse;
import com.renvenix.x431pro.module.golo.model.GoloDetailInfo;
import com.renvenix.x431pro.module.golo.model.GoloDetailInfoResponse;
import com.renvenix.x431pro.module.golo.model.ReadResponse;
import com.renvenix.x431pro.module.golo.model.WarnList;
import com.renvenix.x431pro.module.golo.model.WarnListData;
import com.renvenix.x431pro.module.golo.model.WarnListTimeComparator;
import com.renvenix.x431pro.widget.pulltorefresh.PullToRefreshBase;
import com.renvenix.x431pro.widget.pulltorefresh.PullToRefreshListView;

import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import message.model.ChatRoom;

/**
 * 警告提示fragment
 */
@SuppressLint("HandlerLeak")
public class WarnTipFragment extends BaseTabFragment implements
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {
	private static final int MSG_FAIL = 1;
	private static final int MSG_SUC = 2;
	public final static int MSG_REQ_WARN_DETAIL = 7;
	public final static int MSG_SHOW_WARN_DETAIL = 8;
	private GoloAction mGoloAction = null;
	private String seriNo = "";

	private List<WarnList> mTipList;
	private int mPageNo = 1;
	/**
	 * Rows asked for per page. setRefreshMode compares pageNo times this value against the total
	 * count.
	 */
	private int mPageSize = 200;
	private PullToRefreshListView remindListView;
	private TextView textViewInfo;
	private View linearInfo;

	private WarnListData warnListData;
	/**
	 * Total warning count from the last reply. It is 0 when the reply leaves the count empty, and
	 * it is forwarded as arg2 with every unread-count update.
	 */
	private int mTotalSize;

	private WarnTipAdapter remindAdapter;
	private String userId;
	private String userName;
	private String pub_id;

	/**
	 * On failure the existing rows stay visible and only a toast is shown; the fail tip appears
	 * only when there are no rows. On success the empty tip or the rows are shown, and then the
	 * adapter is refreshed.
	 */
	private final Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case MSG_FAIL:
				remindListView.onRefreshComplete();
				NToast.shortToast(mContext, R.string.get_data_fail);
				if (mTipList != null && mTipList.size() > 0) {
					linearInfo.setVisibility(View.GONE);
				} else {
					textViewInfo.setText(R.string.get_data_fail);
					linearInfo.setVisibility(View.VISIBLE);
				}
				break;
			case MSG_SUC:
				if (mTipList != null && mTipList.size() > 0) {
					linearInfo.setVisibility(View.GONE);
				} else {
					textViewInfo.setText(R.string.tip_null_info);
					linearInfo.setVisibility(View.VISIBLE);
				}
				remindAdapter.refresh(mTipList);
				break;
			case 4:
				NToast.shortToast(mContext,
						R.string.customer_viplist_not_found);
				break;
			default:
				break;
			}
		};
	};
	private PopupWindow warnDetailPopwindow = null;

	@Override
	public View onCreateFragmentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.golo_remind_fragment, container, false);
	}

	/**
	 * activity创建完成
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initView runs first so the list view, adapter and info views exist before the request
		// reply reaches the handler.
		initView();
		mGoloAction = new GoloAction(getActivity());
		bundle = getArguments();
		seriNo = bundle.getString("seriNo");
		ChatRoom chatroom = (ChatRoom) bundle.getParcelable("ChatRoom");
		userId = chatroom.getId();
		userName = chatroom.getName();
		pub_id = String.valueOf(chatroom.getPublicGroupId());
		// The title falls back to the chat room id when the name is empty.
		setTitle(TextUtils.isEmpty(userName) ? userId : userName);
		showProgressDialog();
		request(40011);
	}

	@Override
	public void onResume() {
		super.onResume();
		remindListView.requestFocus();
	}

	private void initView() {

		remindListView = (PullToRefreshListView) getActivity().findViewById(
				R.id.remind_refresh_listview);
		remindListView.setOnRefreshListener(this);

		remindAdapter = new WarnTipAdapter(getActivity(), null, null,
				remindListView) {
			@Override
			public void onUrlOnClick(String url) {
				getCallBack()
						.getSurfaceChangeListenter()
						.showSubFragment(
								3, 0,
								url, 0);
			}
		};
		remindListView.setAdapter(remindAdapter);
		remindListView.setOnItemClickListener(this);
		textViewInfo = (TextView) getActivity().findViewById(R.id.tv_info);
		linearInfo = getActivity().findViewById(R.id.linear_info);
	}

	@Override
	public Object doInBackground(int requestCode) throws HttpException {
		Object object = null;
		switch (requestCode) {
		case 40011: {
			// The request is skipped when userId or seriNo is empty, and an HttpException is
			// caught here. In both cases the result is null, so onSuccess skips the list update
			// but still chains request 40001.
			if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(seriNo)) {
				try {
					String countryID = PreferencesManager.getInstance(mContext)
							.get("current_country", "");
					boolean isShow = countryID
							.equalsIgnoreCase("CN")
							|| countryID.equalsIgnoreCase("ZH");
					// Example: current_country "cn" or "ZH" gives "zh"; any other value, including
					// the empty default, gives "en".
					String lang = isShow ? "zh"
							: "en";
					object = mGoloAction.getWarnList(pub_id, userId, seriNo,
							lang, mPageNo + "", mPageSize + "");
				} catch (HttpException e) {
					e.printStackTrace();
				}
			}
			break;
		}

		case 40001: {
			// Unlike 40011, an HttpException from this call is not caught here and leaves through
			// the throws clause.
			GoloDetailInfoResponse detailRes = mGoloAction.goloDetailInfo(
					pub_id, seriNo);
			object = detailRes;
			break;
		}
		}
		return object;
	}

	@Override
	public void onSuccess(int requestCode, Object result) {
		// 更新ui
		switch (requestCode) {
		case 40011:
			dismissProgressDialog();
			if (result != null) {
				GetWarnListResponse remindResponse = (GetWarnListResponse) result;
				if (remindResponse.getCode() == 0) {
					warnListData = remindResponse.getData();
					if (warnListData != null) {
						// Sorting runs after the append, so the whole combined list is re-ordered,
						// not only the new page.
						if (mPageNo > 1 && mTipList != null && warnListData.getList() != null) {
							mTipList.addAll(warnListData.getList());
						} else {
							mTipList = warnListData.getList();
						}
						if (mTipList != null) {
							Collections.sort(mTipList, new WarnListTimeComparator());
						}
						mHandler.sendEmptyMessage(MSG_SUC);
						// An empty count or unread size counts as 0.
						mTotalSize = !TextUtils.isEmpty(warnListData.getCount()) ? Integer
								.valueOf(warnListData.getCount()) : 0;
						String unreadSize = warnListData.getUnreadsize();
						int un = !TextUtils.isEmpty(unreadSize) ? Integer
								.valueOf(unreadSize) : 0;

						// what 0 carries the unread count in arg1 and the total in arg2 to the
						// surface-change listener. onItemClick sends the same shape after marking
						// a row read.
						Message msg = new Message();
						msg.what = 0;
						msg.arg1 = un;
						msg.arg2 = mTotalSize;
						getCallBack().getSurfaceChangeListenter()
								.updateSurfaceChangeHandler(msg);
						setRefreshMode(mTotalSize, mPageNo, 0);
					}
				} else {
					mHandler.sendEmptyMessage(MSG_FAIL);
				}
			}
			// Runs for every 40011 reply, null or failed ones included, so the adapter can receive
			// the detail info even when the list was not updated.
			request(40001);
			remindListView.onRefreshComplete();
			break;

		case 40001: {
			dismissProgressDialog();
			GoloDetailInfoResponse detailInfoResponse = (GoloDetailInfoResponse) result;
			if (detailInfoResponse != null && detailInfoResponse.getCode() == 0) {
				GoloDetailInfo info = detailInfoResponse.getData();
				remindAdapter.refresh(info);
			}
			break;
		}
		}
		super.onSuccess(requestCode, result);
	}

	/**
	 * Example with a page size of 200 and a total of 450: page 1 gives 200 < 450, so BOTH allows
	 * loading more. Page 3 gives 600 >= 450, so only pulling from the start remains.
	 */
	private void setRefreshMode(int totalCount, int pageNo, int mode) {
		if (mPageSize * pageNo < totalCount) {
			remindListView.setMode(PullToRefreshBase.Mode.BOTH);
		} else if (mPageSize * pageNo >= totalCount) {
			remindListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The clicked position is shifted down by one before indexing mTipList. Any exception in
		// the whole handler is caught and printed, so the tap then has no further effect.
		int index = position - 1;
		try {
			if (mTipList != null && mTipList.size() > index
					&& mTipList.get(index) != null) {
				remindAdapter.setSelectedPosition(index);
				WarnList warnList = mTipList.get(index);
				// Only an unread row ("0") triggers the read call and the unread-count update. The
				// row is flagged read locally right away, without waiting for the server reply.
				if ("0".equals(warnList.getIs_read())) {
					new ModifyWarnInfoStateAsy().execute(warnList.getId());
					warnList.setIs_read("1");
					String unreadSize = warnListData.getUnreadsize();
					int int_unread = 0;
					if (!TextUtils.isEmpty(unreadSize)
							&& !"null".equalsIgnoreCase(unreadSize)) {
						int_unread = Integer.valueOf(unreadSize);
					}
					// Example: an unread size of "5" becomes "4", and arg1 is 4. A value of "0",
					// an empty value or "null" leaves "0".
					warnListData
							.setUnreadsize(int_unread > 0 ? String
									.valueOf(int_unread - 1) : "0");
					Message msg = new Message();
					msg.what = 0;
					msg.arg1 = int_unread > 0 ? int_unread - 1 : 0;
					msg.arg2 = mTotalSize;
					getCallBack().getSurfaceChangeListenter()
							.updateSurfaceChangeHandler(msg);
				}
				warnList.setIs_read("1");
				remindAdapter.notifyDataSetChanged();
				// The row's ViewHold from its tag decides the action. Text of three or more lines
				// opens the popup; shorter text opens the href link, if there is one.
				WarnTipAdapter.ViewHold hold = (WarnTipAdapter.ViewHold) view.getTag();
				if (hold.getDescriptionView() != null) {
					Log.i("Sanda", "" + hold.getDescriptionView().getLineCount());
					if (hold.getDescriptionView().getLineCount() >= 3) {
						showWarnDetail(view, warnList.getContent());
					} else {
						String url = getUrl(warnList.getContent());
						if (!TextUtils.isEmpty(url)) {
							getCallBack()
									.getSurfaceChangeListenter()
									.showSubFragment(
											3, 0,
											url, 0);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * description: 异步请求，调设为已读接口
	 **/
	private class ModifyWarnInfoStateAsy extends
			AsyncTask<String, Void, ReadResponse> {

		@Override
		protected ReadResponse doInBackground(String... params) {
			ReadResponse res = null;
			// Returns null when no id was given, when pub_id is empty, or when the read call
			// throws.
			if (params != null && !TextUtils.isEmpty(pub_id)) {
				try {
					res = mGoloAction.read(pub_id, params[0]);
				} catch (HttpException e) {
					e.printStackTrace();
				}
			}
			return res;
		}

		/**
		 * Only a reply with code 0 flags ProGoloFragment to update for this serial number.
		 */
		protected void onPostExecute(ReadResponse result) {
			if (result != null) {
				int code = result.getCode();
				if (code == 0) {
					ProGoloFragment.setSerial_NO(seriNo);
					ProGoloFragment.setNeedUpdate(true);
				}
			}
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// A pull from the start reloads the first page; a pull from the end fetches the next one,
		// which onSuccess adds to the rows shown.
		mPageNo = remindListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END ? mPageNo + 1 : 1;
		request(40011);
	}

	@Override
	public void refreshView(int code, Bundle bundle) {
	}

	/**
	 * Renders the content as HTML with any leading bracketed tag removed, in a popup whose width
	 * comes from an integer resource and whose height is twice the row's height. When the content
	 * has an href, a touch-down on the text opens that URL and closes the popup.
	 */
	public void showWarnDetail(View view, String content) {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View popview = inflater.inflate(R.layout.pop_layout_warndetail,
				null);
		TextView warn_content = (TextView) popview
				.findViewById(R.id.warn_content);
		warn_content.setText(Html.fromHtml(cutTipName(content)));
		final String url = getUrl(content);
		int width = mContext.getResources().getInteger(
				R.integer.golo_detail_tip_width);
		int height = view.getHeight()*2;
		warnDetailPopwindow = new PopupWindow(popview, width, height);
		warnDetailPopwindow.setFocusable(true);
		warnDetailPopwindow.setTouchable(true);
		warnDetailPopwindow.setOutsideTouchable(true);
		warnDetailPopwindow.setBackgroundDrawable(new ColorDrawable());
		if (!TextUtils.isEmpty(url)) {
			warn_content.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						getCallBack()
						.getSurfaceChangeListenter()
						.showSubFragment(
								3, 0,
								url, 0);
						warnDetailPopwindow.dismiss();
						return true;
					}
					return false;
				}
			});
		}
		warnDetailPopwindow.update();
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		// The popup is placed above the row if the row's top on screen, minus 30, is greater than
		// the popup height. Example: with the top at 500 and a height of 160, 470 > 160, so the
		// popup is shown at y = 340. Otherwise it drops down below the row, and each placement
		// uses its own background.
		if (location[1] - 30 > height) {
			popview.setBackgroundResource(R.drawable.warndetail_popbg_d);
			warnDetailPopwindow.showAtLocation(view, Gravity.NO_GRAVITY,
					location[0], location[1]
							- warnDetailPopwindow.getHeight());
		} else {
			popview.setBackgroundResource(R.drawable.warndetail_popbg_u);
			warnDetailPopwindow.showAsDropDown(view);
		}
	}

	/**
	 * Examples: "[Tag]text" and "【Tag】text" both become "text". With no closing bracket, indexOf
	 * returns -1 and substring(0) keeps the string unchanged. A null input is caught and returned
	 * as null.
	 */
	private String cutTipName(String src) {
		try {
			if (src.startsWith("[")) {
				int pos = src.indexOf("]");
				src = src.substring(pos + 1);
			} else if (src.startsWith("【")) {
				int pos = src.indexOf("】");
				src = src.substring(pos + 1);
			}
		} catch (Exception e) {
			e.toString();
		}
		return src;
	}

	/**
	 * Returns the value of the first href="..." in the text, matched non-greedily, so "<a
	 * href=\"a\" href=\"b\">" gives "a". Returns "" when there is no match or when the match
	 * throws, for example on null input.
	 */
	public String getUrl(String txt) {
		try {
			Pattern pattern = Pattern.compile("href=\"(.*?)\"");
			Matcher matcher = pattern.matcher(txt);
			if (matcher.find()) {
				return matcher.group(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
}
