/*
 * Handles taps and pull-to-refresh on the bound customer list. A tap checks login and maps the row
 * to an adapter item. If the item's pass flag is "0", it stops with a toast. Otherwise it builds a
 * single ChatRoom carrying the public group from GoloRunningInfo and pushes a TabSubjectFragment
 * through the onGoloDataListenter callback. Pull-to-refresh only sends request code 40002 to the
 * surface-change listener.
 */
package com.renvenix.x431pro.activity.golo.listenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.renvenix.framework.utils.NToast;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.golo.TabSubjectFragment;
import com.renvenix.x431pro.activity.golo.adapter.BindListAdapter;
import com.renvenix.x431pro.common.CommonTools;
import com.renvenix.x431pro.module.golo.model.CustomerInfo;
import com.renvenix.x431pro.module.golo.model.GoloBindInfo;
import com.renvenix.x431pro.widget.pulltorefresh.PullToRefreshBase;

import message.business.MessageParameters;
import message.model.ChatRoom;

/**
 * 车主
 * 
 */
public class BindOnItemClick implements AdapterView.OnItemClickListener,PullToRefreshBase.OnRefreshListener<ListView>{
	private Context mContext;
	private BindListAdapter mAdapter = null;
	private onGoloDataListenter dataCallback = null;
	public BindOnItemClick(Context c,onGoloDataListenter listener, BindListAdapter adapter) {
		this.mContext = c;
		this.dataCallback = listener;
		this.mAdapter = adapter;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(!CommonTools.isLogin(mContext)) {
			NToast.shortToast(mContext, R.string.login_tip, Toast.LENGTH_LONG);
			return;
		}
		// Positions above 0 are shifted down by one, so rows 0 and 1 both read item 0 and row 3
		// reads item 2.
		int p = position > 0? position - 1 : position;
		GoloBindInfo obj = (GoloBindInfo) mAdapter.getItem(p);
		if ("0".equals(obj.getIf_pass())) {
			NToast.shortToast(mContext, mContext.getResources().getString(R.string.my_customer_not_active));
			return;
		}
		
		int newMsg = obj.getNewMsgCount();
		int no_read = obj.getNo_read();
		String nickName = "";
		if (CustomerInfo.isNotNull(obj.getNick_name())){
			nickName = obj.getNick_name();
		} else {
			nickName = obj.getUser_name();
		}
		String cusId = obj.getUser_id();
		String seriNo = obj.getSerial_no();
		ChatRoom chatRoom = new ChatRoom(cusId, nickName, MessageParameters.Type.single);
		// A missing public group id gives 0; otherwise the id string is parsed as an integer.
		chatRoom.setPublicGroupId(CustomerInfo.isNotNull(getCallBack().getGoloRunningInfo().getGoloPubID()) 
				? Integer.valueOf(getCallBack().getGoloRunningInfo().getGoloPubID()) : 0);
		chatRoom.setPublicGroupName(getCallBack().getGoloRunningInfo().getGoloPubName());
		Bundle bd = new Bundle();
		bd.putString("seriNo", seriNo);
		bd.putString("otherFaceUrl", obj.getFace());
		// tabshow is 0 only when there are no new messages but some unread ones (newMsg 0, no_read
		// 3). Every other case gives 2, for example newMsg 5, or both counts 0.
		bd.putInt("tabshow", newMsg == 0? (no_read == 0? 2: 0) : 2);
		bd.putParcelable("ChatRoom", chatRoom);
		bd.putInt("roles", 0x20);//普通车主
		TabSubjectFragment next = new TabSubjectFragment();
		next.setArguments(bd);
		getCallBack().addFragmentStack(next, TabSubjectFragment.class.getName(), true);
	}
	
	private onGoloDataListenter getCallBack(){
		return this.dataCallback;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		this.dataCallback.getSurfaceChangeListenter().requestCodeWithLock(40002);
	}
}
