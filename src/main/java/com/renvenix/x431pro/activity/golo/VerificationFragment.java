/*
 * Shows the signed-in user's friend verification entries from the local Golo database and lets the
 * user open a requester's profile, accept or refuse. Request 40026 reads the entries for the
 * stored user_id in doInBackground, and onSuccess hands them to the adapter. Request 40027 sends
 * an acceptance for targetInfo through FriendAction. Accepting waits for the server: only a
 * response code of 0 updates the stored entry and sends a chat notice. Refusing updates the entry
 * and sends the notice at once. Both paths then reload the list with 40026.
 */
package com.renvenix.x431pro.activity.golo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.im.db.GoloDBManager;
import com.renvenix.im.handler.NoticeMessageHandler;
import com.renvenix.im.task.SendMessageTask;
import com.renvenix.newgolo.manager.GoloLightManager;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.golo.adapter.VerificationListAdapter;
import com.renvenix.x431pro.activity.golo.function.UserDetailFragment;
import com.renvenix.x431pro.module.base.BaseResponse;
import com.renvenix.x431pro.module.golo.action.FriendAction;
import com.renvenix.x431pro.module.golo.model.VerificationInfo;
import com.renvenix.x431pro.module.user.model.User;

import java.util.List;

import message.business.MessageParameters;
import message.model.ChatMessage;
import message.model.ChatRoom;

public class VerificationFragment extends BaseGoloFragment {
	private ListView listView;
	private VerificationListAdapter mAdapter;
	// 用户名
	private String name = "";

	FriendAction friendAction = null;
	// 当前点击的好友邀请对象
	private VerificationInfo targetInfo = null;

	@Override
	public View onCreateFragmentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.golo_verication_fragment,
				container, false);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		//[GOLO]显示隐藏缩略图
		GoloLightManager.close();
		// The list view and adapter are built with each view, also when the activity restores
		// saved state.
		setTitle(R.string.friend_verification);
		listView = (ListView) getActivity().findViewById(
				R.id.search_listview);
		mAdapter = new VerificationListAdapter(getActivity(), null,
				listener);
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(new VerificationOnItemClick());
		friendAction = new FriendAction(getActivity());
		// The stored User's nick name fills name, which is used in the accept and refuse texts and
		// as the message sub content; with no stored user it stays empty.
		User user = (User) PreferencesManager.getInstance(getActivity()).get(
				User.class);

		if (user != null)
			name = user.getNick_name();
		request(40026);
		ProGoloFragment.setNeedUpdate(true);
		ProGoloFragment.setNeedUpdateFriend(true);
		//[GOLO]取消推送通知
		NoticeMessageHandler.getInstall(mContext).cancleNotication("-999");	
	}

	@Override
	public Object doInBackground(int what) throws HttpException {
		Object object = null;
		BaseResponse response = null;
		switch (what) {
		// 好友验证消息列表
		case 40026:
			String user_id = PreferencesManager.getInstance(mContext).get(
					"user_id");
			GoloDBManager.getInstance(getActivity())
					.getUnreadVerificationCount(
							1, user_id);
			object = GoloDBManager.getInstance(getActivity())
					.getVerificationList(user_id);
			break;
		// 同意好友邀请验证
		case 40027:
			// targetInfo is set by agree() just before request(40027); if it is null, no call is
			// made and the null result later falls through to the parent's onSuccess handling.
			if (targetInfo != null) {
				response = friendAction.validFriend(targetInfo.getUser_id());
				object = response;
			}
			break;
		default:
			object = super.doInBackground(what);
			break;
		}
		return object;
	}

	@Override
	public void onSuccess(int what, Object object) {
		switch (what) {
		// 好友邀请信息列表刷新
		case 40026:
			List<VerificationInfo> infos = (List<VerificationInfo>) object;
			mAdapter.refresh(infos);
			break;
		// 同意好友邀请回调，失败时交给父类处理
		case 40027:
			// The failure paths (null result or non-zero code) have no break, so control falls
			// into default and the parent handles them.
			if (object != null) {
				BaseResponse response = (BaseResponse) object;
				if (response.getCode() == 0) {
					// Type 3 is written only after the server returns code 0; refuse() writes 4
					// instead.
					targetInfo.setType(3);
					GoloDBManager.getInstance(getActivity()).updateVerification(
							targetInfo);
					sendVerificationMessage(targetInfo.getUser_id(),
							targetInfo.getNick_name(),
							getString(R.string.accpet_you_friend_request, name),
							true);

					request(40026);
					break;
				}
			}
		default:
			super.onSuccess(what, object);
			break;
		}
	}

	/**
	 * 同意或者拒绝好友邀请时，向对方发送对应的消息
	 * 
	 * @param targetId
	 *            对方ID
	 * @param nickName
	 *            对方昵称
	 * @param sendData
	 *            发送内容
	 * @param isAgree
	 *            同意或者拒绝
	 */
	private void sendVerificationMessage(String targetId, String nickName,
			String sendData, boolean isAgree) {
		// Builds a one-to-one room with the requester and a type-9 message whose sub type is 1 for
		// agree and 2 for refuse; the text is the localized notice and the sub content is this
		// user's nick name.
		ChatRoom room = new ChatRoom(targetId, nickName,
				MessageParameters.Type.single);
		ChatMessage chatMessage = room.createMessage(9);
		chatMessage.setSubType(isAgree ? 1
				: 2);
		chatMessage.setText(sendData);
		chatMessage.setSubContent(name);
		SendMessageTask send = new SendMessageTask();
		send.resendMessage(chatMessage);
	}

	class VerificationOnItemClick implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Opens the tapped requester's detail page, passing their user id as target_id with
			// isbind false, and pushes it on the fragment stack.
			VerificationInfo info = (VerificationInfo) mAdapter.getItem(position);
			UserDetailFragment parentfragment = new UserDetailFragment();
			Bundle bundle = new Bundle();
			bundle.putString("target_id", info.getUser_id());
			bundle.putBoolean("isbind", false);
			parentfragment.setArguments(bundle);
			getCallBack().addFragmentStack(parentfragment,
					UserDetailFragment.class.getName(), true);

		}
	}

	// 好友验证的点击监听
	private VerificationListAdapter.OnVerificationClickListener listener = new VerificationListAdapter.OnVerificationClickListener() {

		@Override
		public void refuse(VerificationInfo info) {
			// 发送拒绝邀请消息
			sendVerificationMessage(
					info.getUser_id(),
					info.getNick_name(),
					getString(R.string.refuse_you_friend_request, name), false);
			// Refusing needs no server call here: the notice is sent, the entry is saved with type
			// 4 and the list is reloaded straight away.
			info.setType(4);
			GoloDBManager.getInstance(getActivity()).updateVerification(info);
			request(40026);
		}

		@Override
		public void agree(VerificationInfo info) {
			// 发送同意邀请请求
			targetInfo = info;
			request(40027);
		}
	};

}
