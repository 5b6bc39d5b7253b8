/*
 * Keeps a sorted copy of the friends and builds rows from it. The sort puts the friend-request row
 * (rank 0) first, then the car-team row (1), then everyone else (2) ordered by index letter.
 * getLetter drives both the sort and the letter headings: getPositionForSection finds the first
 * row with a letter, and getView shows the heading only on that row. A face tap reports the
 * friend's roles and id to the listener set by setOnFaceTouchListener.
 */
package com.renvenix.x431pro.activity.golo.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renvenix.golo3.tools.DateUtil;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.golo.listenter.OnFaceTouchListener;
import com.renvenix.x431pro.activity.golo.others.GoloTools;
import com.renvenix.x431pro.module.golo.model.CustomerInfo;
import com.renvenix.x431pro.module.golo.model.FriendInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The friends list: the built-in rows (friend requests, car team) first, then the friends by the
 * index letter of their name, a letter heading the first row of each letter; name, signature or
 * last chat line and time, and the unread count.
 */
public class FriendsListAdapter extends BaseAdapter {
	private final Context context;
	private List<FriendInfo> datas = new ArrayList<FriendInfo>();
	private OnFaceTouchListener listener;
	private final DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.ic_golo_logo_default).showImageForEmptyUri(R.drawable.ic_golo_logo_default)
			.showImageOnFail(R.drawable.ic_golo_logo_default).cacheInMemory(true).build();

	public FriendsListAdapter(Context context, List<FriendInfo> datas, Handler handler) {
		this.context = context;
		refresh(datas);
	}

	/** Keeps a sorted copy of the list (null: none). */
	public void refresh(List<FriendInfo> list) {
		// Copies the list, so sorting never reorders the caller's list.
		datas = list == null ? new ArrayList<FriendInfo>() : new ArrayList<FriendInfo>(list);
		Collections.sort(datas, new Comparator<FriendInfo>() {
			@Override
			public int compare(FriendInfo a, FriendInfo b) {
				// Rank decides first; for example, the car-team row (1) comes before any friend
				// (2), whatever the letters. The built-in rows both have the empty letter, so they
				// tie only on rank.
				int built = rank(a) - rank(b);
				return built != 0 ? built : getLetter(a).compareTo(getLetter(b));
			}
		});
		notifyDataSetChanged();
	}

	private static int rank(FriendInfo info) {
		if (GoloTools.VERIFICATION_ID.equals(info.getUser_id())) {
			return 0;
		}
		return GoloTools.CAR_TEAM_ID.equals(info.getUser_id()) ? 1 : 2;
	}

	/** The index letter of a friend; the built-in rows have none (""). */
	private static String getLetter(FriendInfo info) {
		// Built-in rows return "" without reading the nick name.
		return rank(info) < 2 ? "" : CustomerInfo.getSortLetter(info.getNick_name());
	}

	public void setOnFaceTouchListener(OnFaceTouchListener l) {
		listener = l;
	}

	public FriendInfo getItemByUserID(String userId) {
		for (FriendInfo info : datas) {
			// A linear search that returns the first match, or null when none matches.
			if (info.getUser_id().equals(userId)) {
				return info;
			}
		}
		return null;
	}

	/** The first row whose index letter is section, or -1. */
	public int getPositionForSection(int section) {
		for (int i = 0; i < datas.size(); i++) {
			String letter = getLetter(datas.get(i));
			// section is compared as a char code with the letter's first character; for example,
			// section 'B' matches letter "B". Built-in rows, whose letter is "", are skipped.
			if (letter.length() > 0 && letter.charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_bind_list, parent, false);
		}
		final FriendInfo info = datas.get(position);
		String letter = getLetter(info);
		TextView catalog = (TextView) convertView.findViewById(R.id.catalog);
		catalog.setText(letter);
		// The heading shows only on the first row with its letter; for example, with friends
		// sorted A, A, B, rows 0 and 2 show their letter and row 1 hides it. Each bind rescans the
		// list from the start.
		catalog.setVisibility(letter.length() > 0 && position == getPositionForSection(letter.charAt(0))
				? View.VISIBLE : View.GONE);
		((TextView) convertView.findViewById(R.id.client_username)).setText(info.getNick_name());
		// The last chat text is used when present, otherwise the signature; a null result shows as
		// empty.
		String line = CustomerInfo.isNotNull(info.getLastText()) ? info.getLastText() : info.getSignature();
		((TextView) convertView.findViewById(R.id.tv_signature)).setText(line == null ? "" : line);
		((TextView) convertView.findViewById(R.id.last_msg_time)).setText(
				info.getLastTime() > 0 ? DateUtil.formatTime(info.getLastTime()) : "");
		TextView unread = (TextView) convertView.findViewById(R.id.no_read);
		// Counts above 99 show as 99; for example, 150 unread shows "99". The badge hides at 0 or
		// below.
		unread.setText(String.valueOf(Math.min(info.getNoRead(), 99)));
		unread.setVisibility(info.getNoRead() > 0 ? View.VISIBLE : View.GONE);
		ImageView face = (ImageView) convertView.findViewById(R.id.client_userimage);
		ImageLoader.getInstance().displayImage(info.getFace_thumb(), face, options, null);
		// A new listener on each bind captures this row's info, so recycled views report the right
		// user; nothing is sent while no listener is set.
		face.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onTouchListener(info.getRoles(), info.getUser_id(), false, "");
				}
			}
		});
		return convertView;
	}
}
