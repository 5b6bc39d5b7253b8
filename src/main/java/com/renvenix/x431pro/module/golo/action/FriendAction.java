/*
 * Friend-list calls for the logged-in user. Each method posts one named service with the session
 * parameters from a private GoloAction and returns the typed reply. Failures reach the caller as
 * HttpException.
 */
package com.renvenix.x431pro.module.golo.action;

import android.content.Context;

import com.renvenix.framework.network.http.HttpException;
import com.renvenix.x431pro.module.BaseAction;
import com.renvenix.x431pro.module.base.BaseResponse;
import com.renvenix.x431pro.module.golo.model.FriendListResponse;
import com.renvenix.x431pro.module.golo.model.FriendSearchResponse;

/**
 * The logged-in user's friends: the list, a search for users to add, a friend request and its
 * acceptance, removal, and ordering remote service from a technician. Sent like GoloAction.
 */
public class FriendAction extends BaseAction {
	/**
	 * Used only for its params helper, so every friend call carries the same user_id and token as
	 * the golo calls. That helper is package-private, which is why both classes share a package.
	 */
	private final GoloAction session;

	public FriendAction(Context context) {
		super(context);
		session = new GoloAction(context);
	}

	public FriendListResponse getFriendList() throws HttpException {
		// No argument besides the session, so the reply lists the friends of whoever user_id and
		// token name.
		return post("friend_service.list", session.params(), FriendListResponse.class);
	}

	/** Users whose name, nick name or id holds keyword. */
	public FriendSearchResponse searchFriend(String keyword) throws HttpException {
		return post("friend_service.search", session.params("keyword", keyword), FriendSearchResponse.class);
	}

	/** Asks the user targetId to be a friend; the request waits for validFriend on that side. */
	public BaseResponse addFriend(String targetId) throws HttpException {
		return post("friend_service.add", session.params("target_id", targetId), BaseResponse.class);
	}

	/** Accepts the friend request of the user targetId. */
	public BaseResponse validFriend(String targetId) throws HttpException {
		return post("friend_service.valid", session.params("target_id", targetId), BaseResponse.class);
	}

	public BaseResponse delFriend(String targetId) throws HttpException {
		// Sends only target_id with the session. The reply is the base response, so callers read
		// just its result code.
		return post("friend_service.delete", session.params("target_id", targetId), BaseResponse.class);
	}

	/** Orders remote service from the technician targetId: code 0 done, -1 already ordered. */
	public BaseResponse orderRemote(String targetId) throws HttpException {
		return post("friend_service.order_remote", session.params("target_id", targetId), BaseResponse.class);
	}
}
