package com.renvenix.x431pro.activity.golo.others;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.im.db.GoloDBManager;
import com.renvenix.im.manager.GoloNotication;
import com.renvenix.im.observer.GoloOBManager;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.golo.ProGoloFragment;
import com.renvenix.x431pro.common.CommonTools;
import com.renvenix.x431pro.module.golo.model.CustomerInfo;
import com.renvenix.x431pro.module.golo.model.FriendInfo;
import com.renvenix.x431pro.module.golo.model.GoloBindInfo;
import com.renvenix.x431pro.module.golo.model.GoloRemoteOrderInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import message.business.MessageParameters;
import message.model.ChatMessage;

/** Helpers of the golo lists: what to reload, the built-in friend rows, counts for the titles and badges. */
public class GoloTools {
	/** The built-in friend row of the car team (the system group). */
	public static final String CAR_TEAM_ID = "666666";
	/** The built-in friend row that opens the friend requests. */
	public static final String VERIFICATION_ID = "friend_verification";

	/**
	 * Whether list type (1 bound customers, 3 friends) must come from the server rather than the
	 * local tables: they hold another account's list, or none yet. A load from the server marks
	 * whose they are (ProGoloFragment); a logout clears that (ConfigAsyncTask), so the next
	 * account loads its own.
	 */
	public static boolean isNeedUpdate(int type, Context context) {
		PreferencesManager preferences = PreferencesManager.getInstance(context);
		if (type == 1) {
			String current = preferences.get("CURRENT_PUBLIC_BIND", "");
			return TextUtils.isEmpty(current) || !current.equals(preferences.get("USER_PUBLIC_ID", ""));
		}
		return !preferences.get("user_id", "").equals(preferences.get("CURRENT_PUBLIC_ATTENTION", ""));
	}

	public static GoloRemoteOrderInfo getOrderByID(String id, List<GoloRemoteOrderInfo> list) {
		if (list != null && id != null) {
			for (GoloRemoteOrderInfo info : list) {
				if (id.equals(info.getId())) {
					return info;
				}
			}
		}
		return null;
	}

	/** Marks the orders as of kind type: "public" (to the account) or "tech" (to the technician). */
	public static void fillDiagType(List<GoloRemoteOrderInfo> list, String type) {
		for (GoloRemoteOrderInfo info : list) {
			info.setDiagType(type);
		}
	}

	/** An order keeps the read mark the stored copy has. */
	public static void setRemoteIsRead(List<GoloRemoteOrderInfo> list, Context context) {
		GoloDBManager db = GoloDBManager.getInstance(context);
		for (GoloRemoteOrderInfo info : list) {
			info.setIsRead(db.getRemoteIsRead(info.getUser_id(), info.getId()));
		}
	}

	public static FriendInfo getCarTeamFriendInfo(Context context) {
		FriendInfo info = new FriendInfo();
		info.setUser_id(CAR_TEAM_ID);
		info.setNick_name(context.getString(R.string.car_team));
		info.setName(info.getNick_name());
		return info;
	}

	public static FriendInfo getVerificationInfo(Context context) {
		FriendInfo info = new FriendInfo();
		info.setUser_id(VERIFICATION_ID);
		info.setNick_name(context.getString(R.string.friend_verification));
		info.setName(info.getNick_name());
		return info;
	}

	/** A friend without a nick name shows his name (or id). */
	public static void filledData(List<FriendInfo> list) {
		for (FriendInfo info : list) {
			if (!CustomerInfo.isNotNull(info.getNick_name())) {
				info.setNick_name(CustomerInfo.isNotNull(info.getName()) ? info.getName() : info.getUser_id());
			}
		}
	}

	/**
	 * The customers to store: each once, those with an id, a missing face replaced with the
	 * thumbnail (null: none).
	 */
	public static List<GoloBindInfo> filterBindList(List<GoloBindInfo> list) {
		List<GoloBindInfo> result = new ArrayList<GoloBindInfo>();
		Set<String> ids = new HashSet<String>();
		if (list != null) {
			for (GoloBindInfo info : list) {
				if (CustomerInfo.isNotNull(info.getUser_id()) && ids.add(info.getUser_id())) {
					if (!CustomerInfo.isNotNull(info.getFace())) {
						info.setFace(info.getThumb());
					}
					result.add(info);
				}
			}
		}
		return result;
	}

	/**
	 * Hands a received message that is a golo push to the golo lists: a friend request or its
	 * answer (type 9) is kept among the friend requests, with a notice that opens them (an
	 * agreement also reloads the friends);
	 * a message of the diagnosis account (MessageParameters.DIAGNOSE) is an order or binding
	 * change (acttype, diag_uid, diag_id, status).
	 */
	public static void dealPush(Context context, ChatMessage message) {
		if (message.getType() == 9) {
			GoloDBManager.getInstance(context).insertVerification(message,
					PreferencesManager.getInstance(context).get("user_id"));
			// the notice of the friend requests (-999, which the requests page cancels) opens them
			Intent open = new Intent("friend_verification").setPackage(context.getPackageName());
			new GoloNotication(context).notify("-999", context.getString(R.string.friend_verification),
					message.getText(), PendingIntent.getBroadcast(context, 0, open,
							PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
			if (message.getSubType() == 1) {
				ProGoloFragment.setNeedUpdateFriend(true);
			}
			GoloOBManager.getInstance().notifyNewFriend();
		} else if (MessageParameters.DIAGNOSE.equals(message.getRoomId())) {
			GoloOBManager.getInstance().notifyRemoteOrder(message.getContentJsonObject());
		}
	}

	/** The user is logged in but the chat link is not (ended by a login elsewhere, or down). */
	public static boolean isConflict(Context context) {
		return CommonTools.isLogin(context) && !MessageParameters.isLogin;
	}

	/** How many of the people are online (status "1"). */
	public static int getOnlineNumber(List<? extends CustomerInfo> list) {
		int count = 0;
		if (list != null) {
			for (CustomerInfo info : list) {
				if ("1".equals(info.getStatus())) {
					count++;
				}
			}
		}
		return count;
	}

	/** The unread messages of the people, added up. */
	public static int getAllUnreadCount(List<? extends CustomerInfo> list) {
		int count = 0;
		if (list != null) {
			for (CustomerInfo info : list) {
				count += info.getNo_read();
			}
		}
		return count;
	}

	/** How many ordering customers are online (online_status "1"). */
	public static int getOrderListOnlineNum(List<GoloRemoteOrderInfo> list) {
		int count = 0;
		for (GoloRemoteOrderInfo info : list) {
			if ("1".equals(info.getOnline_status())) {
				count++;
			}
		}
		return count;
	}

	/** How many orders are not read yet. */
	public static int getRemoteUnreadCount(List<GoloRemoteOrderInfo> list) {
		int count = 0;
		for (GoloRemoteOrderInfo info : list) {
			if (info.getIsRead() == null || !info.getIsRead()) {
				count++;
			}
		}
		return count;
	}

	/** The unread messages of the friends (and friend requests), added up. */
	public static int getFriendUnreadCount(List<FriendInfo> list) {
		int count = 0;
		if (list != null) {
			for (FriendInfo info : list) {
				count += info.getNoRead();
			}
		}
		return count;
	}
}
