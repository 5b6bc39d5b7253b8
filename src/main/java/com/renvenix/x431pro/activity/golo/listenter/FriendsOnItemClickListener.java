/*
 * Handles tap, long press and pull-to-refresh on the friends list. After a login check, a tap
 * opens VerificationFragment for the special "friend_verification" row. Any other row opens a
 * ProMessageFragment single chat that carries the friend's roles. A long press on a deletable row
 * asks for confirmation and runs DeleteFriendAsy, which calls FriendAction.delFriend off the UI
 * thread. On success it re-sends request code 40021, the same code pull-to-refresh uses, so the
 * list reloads.
 */
package com.renvenix.x431pro.activity.golo.listenter;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NToast;
import com.renvenix.im.ProMessageFragment;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.golo.VerificationFragment;
import com.renvenix.x431pro.activity.golo.adapter.FriendsListAdapter;
import com.renvenix.x431pro.common.CommonTools;
import com.renvenix.x431pro.module.base.BaseResponse;
import com.renvenix.x431pro.module.golo.action.FriendAction;
import com.renvenix.x431pro.module.golo.model.FriendInfo;
import com.renvenix.x431pro.widget.dialog.SelectMessageDialog;
import com.renvenix.x431pro.widget.pulltorefresh.PullToRefreshBase;

import message.business.MessageParameters;
import message.model.ChatRoom;

public class FriendsOnItemClickListener implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView>,AdapterView.OnItemLongClickListener {
	private Context mContext;
	private FriendsListAdapter mAdapter = null;
	private onGoloDataListenter dataCallback = null;
	/**
	 * Created once per listener and shared by every delete task it starts.
	 */
	private FriendAction action = null;
	
	public FriendsOnItemClickListener(Context c, onGoloDataListenter listener, FriendsListAdapter adapter) {
		this.mContext = c;
		this.dataCallback = listener;
		this.mAdapter = adapter;
		this.action = new FriendAction(c);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(!CommonTools.isLogin(mContext)) {
			NToast.shortToast(mContext, R.string.login_tip);
			return;
		}
		// Same row-to-item shift as the other lists: positions 0 and 1 both map to item 0.
		int p = position > 0? position - 1 : position;
		FriendInfo friendInfo = (FriendInfo) mAdapter.getItem(p);
		// This id marks a pseudo-row that opens friend verification instead of a chat; it is
		// compared case-insensitively.
		if(friendInfo.getUser_id().equalsIgnoreCase("friend_verification")){
			VerificationFragment verificationFragment = new VerificationFragment();
			dataCallback.addFragmentStack(verificationFragment, VerificationFragment.class.getName(), true);
		} else {
			ChatRoom chatRoom = new ChatRoom(friendInfo.getUser_id(), friendInfo.getNick_name(), MessageParameters.Type.single);
			ProMessageFragment next = new ProMessageFragment();
			Bundle bd = new Bundle();
			bd.putString("otherFaceUrl", friendInfo.getFace_thumb());
			bd.putParcelable("ChatRoom", chatRoom);
			Log.i("Tobin","friendInfo.getIntRoles()="+friendInfo.getIntRoles()+"   friendInfo.getR_type()="+friendInfo.getR_type());
			bd.putInt("roles", friendInfo.getIntRoles());
			bd.putInt("launch_model", 0);
			next.setArguments(bd);
			dataCallback.addFragmentStack(next, ProMessageFragment.class.getName(), true);
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		this.dataCallback.getSurfaceChangeListenter().requestCodeWithLock(40021);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		int p = position > 0? position - 1 : position;
        final FriendInfo friendInfo = (FriendInfo) mAdapter.getItem(p);
        // The verification row and id "666666" cannot be deleted; long presses on them return
        // false and are not consumed.
        if(!friendInfo.getUser_id().equalsIgnoreCase("friend_verification")
        		&& !friendInfo.getUser_id().equalsIgnoreCase("666666")) {
        	/*
        	 * 删除好友
        	 * */
        	new SelectMessageDialog(){
				@Override
				public void yesOnClickListener() {
					DeleteFriendAsy delete = new DeleteFriendAsy();
					delete.execute(new String[]{friendInfo.getUser_id()});
				}
				public void noOnClickListener() {}
			}.showDialog(mContext, mContext.getString(R.string.dialog_title_default), 
					mContext.getString(R.string.make_sure_del_friend, friendInfo.getName()), false);
			return true;
        }
		return false;
	}
	
	/**
	 * 删除好友
	 */
	class DeleteFriendAsy extends AsyncTask<String, String, BaseResponse>{
		@Override
		protected BaseResponse doInBackground(String... params) {
			BaseResponse response = null;
			try {
				// An HttpException is printed and leaves the response null.
				response = action.delFriend(params[0]);
			} catch (HttpException e) {
				e.printStackTrace();
			}
			return response;
		}
		
		protected void onPostExecute(BaseResponse result) {
			super.onPostExecute(result);
			// A null result from a failed request shows nothing. Code 0 reloads the list with
			// 40021, and any other code toasts that code and the server message.
			if(result != null){
				if(result.getCode() == 0){
					//删除成功之后刷新列表
					dataCallback.getSurfaceChangeListenter().requestCodeWithLock(40021);
				} else {
					//删除失败了,给出提示
					NToast.shortToast(mContext, "Failed["+result.getCode()+"]:"+result.getMessage());
				}
			}
		}
	}
}
