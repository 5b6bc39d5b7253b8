/*
 * Handles tap, long press and pull-to-refresh on the remote-order list. A tap closes the light and
 * checks login. It then marks the order read, in memory and in the database on a background task.
 * Finally it opens a TabSubjectFragment with the public group and request id for diag type
 * "public", or a plain ProMessageFragment chat otherwise. A long press on an order shows a confirm
 * dialog whose yes button reports a status through RemoteDiagCMDListener. Pull-to-refresh only
 * sends request code 40010.
 */
package com.renvenix.x431pro.activity.golo.listenter;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.renvenix.framework.utils.NToast;
import com.renvenix.im.ProMessageFragment;
import com.renvenix.im.db.GoloDBManager;
import com.renvenix.newgolo.manager.GoloLightManager;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.golo.TabSubjectFragment;
import com.renvenix.x431pro.activity.golo.adapter.OrderListAdapter;
import com.renvenix.x431pro.activity.golo.others.RemoteDiagCMDListener;
import com.renvenix.x431pro.common.CommonTools;
import com.renvenix.x431pro.module.golo.model.CustomerInfo;
import com.renvenix.x431pro.module.golo.model.GoloRemoteOrderInfo;
import com.renvenix.x431pro.widget.dialog.MessageDialog;
import com.renvenix.x431pro.widget.pulltorefresh.PullToRefreshBase;

import message.business.MessageParameters;
import message.model.ChatRoom;

/**订单列表点击*/
public class OrderOnItemClickListenter implements 
	AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemLongClickListener{
	private Context mContext;
	private OrderListAdapter mAdapter = null;
	private onGoloDataListenter dataCallback = null;
	/**
	 * May be null; the long-press confirm button skips reporting in that case.
	 */
	private RemoteDiagCMDListener mRemoteDiagnoseHandleListener = null;
	
	public OrderOnItemClickListenter(Context c, onGoloDataListenter listener, 
			OrderListAdapter adapter, RemoteDiagCMDListener mListener) {
		this.mContext = c;
		this.dataCallback = listener;
		this.mAdapter = adapter;
		this.mRemoteDiagnoseHandleListener = mListener;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		//点击订单列表消除Light灯
		GoloLightManager.close();
		if(!CommonTools.isLogin(mContext)) {
			NToast.shortToast(mContext, R.string.login_tip);
			return;
		}
		ChatRoom chatRoom = null;
		// Same row-to-item shift as the friend and customer lists.
		int p = position > 0? position - 1 : position;
		GoloRemoteOrderInfo info = (GoloRemoteOrderInfo)mAdapter.getItem(p);
		String faceUrl = info.getFace_thumb();
		String req_Id = info.getId();
		String showId = info.getUser_name();
		String nickName = info.getNick_name();
		String chatId =info.getUser_id();
		//更新数据库查看状态
		info.setIsRead(true);
		// The row object was flagged read just above, so the adapter refresh below shows the
		// change at once while the database write runs separately. The result of that write is not
		// awaited.
		updateRemoteInfo(info);
		if(mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
		// Public orders open the tabbed subject view with the public group and tabshow 1; every
		// other diag type opens a plain chat.
		if(info.getDiagType().equalsIgnoreCase("public")) {
			String serinNo =info.getSerial_no();
			// An empty public group id gives 0; otherwise the parsed integer is widened to long.
			long pubId = CustomerInfo.isNotNull(dataCallback.getGoloRunningInfo().getGoloPubID()) 
					? Integer.valueOf(dataCallback.getGoloRunningInfo().getGoloPubID())
					: 0;
			String name;
			if (CustomerInfo.isNotNull(nickName)){
				name = nickName;
			} else {
				name = showId;
			}
			chatRoom = new ChatRoom(chatId, name, MessageParameters.Type.single);
			chatRoom.setPublicGroupId(pubId);
			chatRoom.setPublicGroupName(dataCallback.getGoloRunningInfo().getGoloPubName());
			chatRoom.setRequest_id(req_Id);
			Bundle bd = new Bundle();
			bd.putString("otherFaceUrl", faceUrl);
			bd.putString("seriNo", serinNo);
			bd.putInt("tabshow", 1);
			bd.putParcelable("ChatRoom", chatRoom);
			TabSubjectFragment next = new TabSubjectFragment();
			next.setArguments(bd);
			dataCallback.addFragmentStack(next, TabSubjectFragment.class.getName(), true);
		} else {
			//普通聊天窗口
			chatRoom = new ChatRoom(info.getUser_id(), info.getNick_name(), MessageParameters.Type.single);
			// The request id is kept in the plain chat too, but no public group is set.
			chatRoom.setRequest_id(req_Id);
			ProMessageFragment next = new ProMessageFragment();
			Bundle bd = new Bundle();
			bd.putString("otherFaceUrl", info.getFace_thumb());
			bd.putParcelable("ChatRoom", chatRoom);
			bd.putInt("launch_model", 0);
			next.setArguments(bd);
			dataCallback.addFragmentStack(next, ProMessageFragment.class.getName(), true);
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) { 
		this.dataCallback.getSurfaceChangeListenter().requestCodeWithLock(40010);
	}
	
	/**更新远程数据是否已读*/
	private void updateRemoteInfo(final GoloRemoteOrderInfo info) {
		// Runs the database update off the UI thread. Any exception is discarded, so the in-memory
		// read flag remains either way.
		new AsyncTask<Void, Void, Void>() {
			protected Void doInBackground(Void... arg0) {
				try {
					GoloDBManager.getInstance(mContext).updateOrderIsRead(info);
				} catch (Exception e) { }
				return null;
			}
		}.execute();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		int p = position > 0? position - 1 : position;
		Object obj = mAdapter.getItem(p);
		// Only order items get the dialog; other items return false, leaving the long press
		// unconsumed.
		if(obj instanceof GoloRemoteOrderInfo ) {
			GoloLightManager.close();
			final GoloRemoteOrderInfo goloRemoteOrderInfo = (GoloRemoteOrderInfo)obj;
			MessageDialog okDialog = new MessageDialog(mContext, R.string.remote_dialog_title,
					R.string.remote_dialog_msg, false);
			okDialog.setAlphaOnClickListener(R.string.remote_dialog_y, true, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mRemoteDiagnoseHandleListener != null) {
						// Diag type "tech" sends status 5 with isPerson true; any other type sends
						// 2 with false.
						boolean isPerson = goloRemoteOrderInfo.getDiagType().equalsIgnoreCase("tech");
						mRemoteDiagnoseHandleListener.sendDiagnoseStatus(
								goloRemoteOrderInfo.getId(), isPerson? 5 : 2, isPerson);
					}
				}
			});
			okDialog.setBetaOnClickListener(R.string.remote_dialog_n, true, new View.OnClickListener() {
				@Override
				public void onClick(View v) { }
			});
			okDialog.show();
			return true;
		}
		return false;
	}
}
