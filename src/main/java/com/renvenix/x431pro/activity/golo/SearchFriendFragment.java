/*
 * Searches users by keyword and sends friend requests. Both calls go through the base class's
 * request and doInBackground, and their results arrive in onSuccess by request code. The search
 * button starts a search only for a non-blank keyword. A result row's add button stores that user
 * in target before requesting, so the background add and the chat message sent after success both
 * use that user. The message names the current user.
 */
package com.renvenix.x431pro.activity.golo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NToast;
import com.renvenix.im.task.SendMessageTask;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.golo.function.UserDetailFragment;
import com.renvenix.x431pro.module.base.BaseResponse;
import com.renvenix.x431pro.module.golo.action.FriendAction;
import com.renvenix.x431pro.module.golo.model.FriendInfo;
import com.renvenix.x431pro.module.golo.model.FriendSearchResponse;
import com.renvenix.x431pro.module.user.model.User;

import java.util.ArrayList;
import java.util.List;

import message.business.MessageParameters;
import message.model.ChatMessage;
import message.model.ChatRoom;

/**
 * Finds users by name or id and asks one to be a friend: the server keeps the request and a friend
 * request message (type 9, sub type 0) tells the other side, whose friend requests
 * (VerificationFragment) then offer to agree. A tap on a row opens the user's profile.
 */
public class SearchFriendFragment extends BaseGoloFragment {
	private static final int REQ_SEARCH = 40028;
	private static final int REQ_ADD = 40029;

	private EditText keyword;
	private ResultAdapter adapter;
	private FriendInfo target;

	@Override
	public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.golo_search_friend, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitle(R.string.search_friend);
		// These views are found through the activity's whole view tree rather than this fragment's
		// root.
		keyword = (EditText) getActivity().findViewById(R.id.search_keyword);
		adapter = new ResultAdapter();
		ListView list = (ListView) getActivity().findViewById(R.id.search_result);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				FriendInfo info = adapter.getItem(position);
				Bundle args = new Bundle();
				args.putString(UserDetailFragment.TARGET_ID, info.getUser_id());
				args.putString(UserDetailFragment.ROLES, info.getRoles());
				args.putBoolean(UserDetailFragment.ISBIND, false);
				UserDetailFragment detail = new UserDetailFragment();
				detail.setArguments(args);
				getCallBack().addFragmentStack(detail, UserDetailFragment.class.getName(), true);
			}
		});
		getActivity().findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Blank text starts no request; for example, "  " trims to length 0.
				if (keyword.getText().toString().trim().length() > 0) {
					request(REQ_SEARCH);
				}
			}
		});
	}

	@Override
	public Object doInBackground(int requestCode) throws HttpException {
		FriendAction action = new FriendAction(mContext);
		if (requestCode == REQ_SEARCH) {
			// The keyword is read when the background work runs, not when the button was tapped.
			return action.searchFriend(keyword.getText().toString().trim());
		} else if (requestCode == REQ_ADD) {
			// Uses the user stored by a row's add button, so target must be set before REQ_ADD is
			// requested.
			return action.addFriend(target.getUser_id());
		}
		// Any other request code goes to the base class.
		return super.doInBackground(requestCode);
	}

	@Override
	public void onSuccess(int requestCode, Object result) {
		// Results that arrive after the fragment is detached are dropped, since the toasts and the
		// adapter need an attached page.
		if (!isAdded()) {
			return;
		}
		BaseResponse response = (BaseResponse) result;
		if (response.getCode() != 0) {
			// A non-zero code from either request shows the code and server message and does
			// nothing else; for example, a failed add sends no chat message.
			NToast.shortToast(mContext, "Failed[" + response.getCode() + "]:" + response.getMessage());
		} else if (requestCode == REQ_SEARCH) {
			List<FriendInfo> found = ((FriendSearchResponse) response).getData();
			// Old results are cleared first, so an empty search leaves an empty list along with
			// the no-result toast.
			adapter.clear();
			if (found == null || found.isEmpty()) {
				NToast.shortToast(mContext, R.string.search_friend_none);
			} else {
				adapter.addAll(found);
			}
		} else if (requestCode == REQ_ADD) {
			User user = (User) PreferencesManager.getInstance(mContext).get(User.class);
			// The sender name is the stored user's nick name, or the stored user_id preference
			// when no user object is stored.
			String name = user != null ? user.getNick_name() : PreferencesManager.getInstance(mContext).get("user_id");
			ChatMessage message = new ChatRoom(target.getUser_id(), target.getNick_name(),
					MessageParameters.Type.single).createMessage(9);
			message.setSubType(0);
			// The same name goes both into the text shown to the receiver and into the sub
			// content.
			message.setText(getString(R.string.request_add_friend, name));
			message.setSubContent(name);
			new SendMessageTask().resendMessage(message);
			NToast.shortToast(mContext, R.string.request_add_friend_sent);
		}
	}

	/** The users found, each with an "add" button. */
	private class ResultAdapter extends ArrayAdapter<FriendInfo> {
		ResultAdapter() {
			super(getActivity(), 0, new ArrayList<FriendInfo>());
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_list_verification, parent, false);
				// The refuse button is hidden once, when the row view is inflated, and recycled
				// rows keep it hidden.
				convertView.findViewById(R.id.tv_refuse).setVisibility(View.GONE);
			}
			// Final so that the listener below keeps this row's user; when the view is reused, a
			// new listener replaces it.
			final FriendInfo info = getItem(position);
			((TextView) convertView.findViewById(R.id.tv_name)).setText(info.getNick_name() == null
					? info.getUser_id() : info.getNick_name());
			((TextView) convertView.findViewById(R.id.tv_content)).setText(info.getSignature());
			TextView add = (TextView) convertView.findViewById(R.id.tv_agree);
			add.setText(R.string.add_friend);
			add.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Stores the user for doInBackground and onSuccess; a second tap before the
					// first add finishes changes target for both.
					target = info;
					request(REQ_ADD);
				}
			});
			return convertView;
		}
	}
}
