/*
 * Binds a list of bound contacts to rows that show name, signature, avatar, last message and time,
 * an unread badge, online status and car brand. The constructor and refresh() sort the given list
 * in place with SortRuleCollator, so new customers come first, then rows with new messages,
 * history or unread counts, then the rest by sort key. getView relies on that order to place the
 * new-customer and my-customer headers. getPositionForSection and getSectionForPosition decide
 * which plain row shows its alphabet letter. Avatar taps go to the OnFaceTouchListener set through
 * setOnFaceTouchListener.
 */
package com.renvenix.x431pro.activity.golo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.golo3.tools.DateUtil;
import com.renvenix.padII.R;
import com.renvenix.x431pro.activity.golo.listenter.OnFaceTouchListener;
import com.renvenix.x431pro.module.golo.model.GoloAttentionInfo;
import com.renvenix.x431pro.module.golo.model.GoloBindInfo;
import com.renvenix.x431pro.utils.Tools;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 联系人列表
 */
@SuppressLint("DefaultLocale")
public class BindListAdapter extends BaseAdapter {
	// 联系人列表
	private List<GoloBindInfo> datas = new ArrayList<GoloBindInfo>();
	private Context context;
	private Handler mHandler;
	// 图片加载器
	ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Avatar display options built once in the constructor; getView builds its own local options
	 * for car logos.
	 */
	DisplayImageOptions options;

	/**
	 * The list may be null, in which case getCount reports 0. Calls init on the shared ImageLoader
	 * singleton with two threads, thread priority 4 and a 2 MB (2 * 1024 * 1024 bytes) LRU memory
	 * cache. Avatars show the default logo while loading, for empty URIs and on failure, and are
	 * drawn with 5-pixel rounded corners.
	 */
	public BindListAdapter(Context context, List<GoloBindInfo> datas,
			Handler handler) {
		this.context = context;
		this.datas = datas;
		mHandler = handler;

		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(
				context);
		config.threadPoolSize(2);
		config.threadPriority(4);
		config.memoryCache(new LruMemoryCache(2 * 1024 * 1024));
		imageLoader.init(config.build());
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_golo_logo_default)
				.showImageForEmptyUri(R.drawable.ic_golo_logo_default)
				.showImageOnFail(R.drawable.ic_golo_logo_default)
				.cacheInMemory(true).cacheOnDisc(true)
				.considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(5))
				.build();

		if (datas != null) {
			// Collections.sort reorders the caller's list itself, so the caller sees the sorted
			// order too.
			Collections.sort(datas, new SortRuleCollator());
		}

	}

	@Override
	public int getCount() {
		return this.datas == null ? 0 : this.datas.size();
	}

	@Override
	public Object getItem(int position) {
		return this.datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Replaces the backing list, which may be null, sorts it in place and redraws.
	 */
	public void refresh(List<GoloBindInfo
	> datas) {
		this.datas = datas;
		if (this.datas != null) {
			Collections.sort(this.datas, new SortRuleCollator());
		}
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHold viewHold = null;
		// Rows are recycled: the holder is built once per inflated row and cached in the tag, so
		// every view below must be set on each bind, in both branches.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_bind_list, null);
			viewHold = new ViewHold();
			viewHold.userName = (TextView) convertView
					.findViewById(R.id.client_username);
			viewHold.signature = (TextView) convertView
					.findViewById(R.id.tv_signature);
			viewHold.userImage = (ImageView) convertView
					.findViewById(R.id.client_userimage);
			viewHold.msgTime = (TextView) convertView
					.findViewById(R.id.last_msg_time);
			viewHold.msgText = (TextView) convertView
					.findViewById(R.id.last_msg_text);
			viewHold.tipNew = (TextView) convertView.findViewById(R.id.new_msg);
			viewHold.status = (ImageView) convertView
					.findViewById(R.id.online_status);
			viewHold.carName = (TextView) convertView
					.findViewById(R.id.car_name);
			viewHold.carIcon = (ImageView) convertView
					.findViewById(R.id.car_icon);
			viewHold.tvLetter = (TextView) convertView
					.findViewById(R.id.catalog);
			viewHold.lin_newcustomer = (LinearLayout) convertView
					.findViewById(R.id.lin_newcustomer);
			viewHold.lin_customer = (LinearLayout) convertView
					.findViewById(R.id.lin_customer);
			viewHold.tipUnread = (TextView) convertView
					.findViewById(R.id.no_read);
			convertView.setTag(viewHold);
		} else {
			viewHold = (ViewHold) convertView.getTag();
		}
		//排序完后第一条数据是新的客户
		if(position==0){
			if(datas.get(position).getIsNewCustomer()){
				viewHold.lin_newcustomer.setVisibility(View.VISIBLE);
				viewHold.lin_customer.setVisibility(View.GONE);
			}else{
				viewHold.lin_newcustomer.setVisibility(View.GONE);
				viewHold.lin_customer.setVisibility(View.GONE);
			}
		}else{
			//前一条数据是新客户，当前条不是新客户显示我的客户.
			if(!datas.get(position).getIsNewCustomer()&&datas.get(position-1).getIsNewCustomer()){
				viewHold.lin_newcustomer.setVisibility(View.GONE);
				viewHold.lin_customer.setVisibility(View.VISIBLE);
			}else{
				viewHold.lin_newcustomer.setVisibility(View.GONE);
				viewHold.lin_customer.setVisibility(View.GONE);
			}
		}

		int msgCount = datas.get(position).getNewMsgCount();
		Long timeLong = datas.get(position).getLastTime();
		if (timeLong != null) {
			viewHold.msgTime.setText(DateUtil.formatTime(timeLong));
		} else {
			viewHold.msgTime.setText("");
		}
		// 新消息是否显示
		viewHold.tipNew.setVisibility(msgCount > 0 ? View.VISIBLE : View.GONE);

		viewHold.msgText.setText(datas.get(position).getLastText());

		// section is the upper-cased first char code of this row's key, or -1. The letter shows
		// only if this row is the first plain row (not new, no unread, no new message) with that
		// char, and it shows the whole sort key.
		int section = getSectionForPosition(position);

		// 姓名首字母索引
		if (position == getPositionForSection(section)) {
			if (msgCount <= 0&&!datas.get(position).getIsNewCustomer()) {
				viewHold.tvLetter.setVisibility(View.VISIBLE);
				viewHold.tvLetter.setText(datas.get(position).getSortKey());
			} else {
				viewHold.tvLetter.setVisibility(View.GONE);
			}
		} else {
			viewHold.tvLetter.setVisibility(View.GONE);
		}

		String userNameStr = "";

		if (Tools.isNotNull(datas.get(position).getNick_name())) {
			userNameStr = datas.get(position).getNick_name();
		} else {
			userNameStr = datas.get(position).getUser_name();
		}
		// 联系人名称，默认为昵称
		if (GoloBindInfo.isNotNull(userNameStr)) {
			viewHold.userName.setText(userNameStr);
		} else {
			viewHold.userName.setText(datas.get(position).getSerial_no());
		}
		// 签名
		String signString = datas.get(position).getSignature();
		if (GoloAttentionInfo.isNotNull(signString)) {
			viewHold.signature.setText(signString);
			viewHold.signature.setVisibility(View.VISIBLE);
		} else {
			viewHold.signature.setText("");
			viewHold.signature.setVisibility(View.INVISIBLE);
		}

		String imgUrl = datas.get(position).getFace();
		imageLoader.displayImage(imgUrl, viewHold.userImage, options, null);

		int countUnread = datas.get(position).getNo_read();
		if (countUnread > 0) {
			// The badge is capped at 99, so 150 unread shows "99".
			int newcount = countUnread > 99 ? 99 : countUnread;
			viewHold.tipUnread.setText(newcount + "");
			viewHold.tipUnread.setVisibility(View.VISIBLE);
		} else {
			viewHold.tipUnread.setVisibility(View.GONE);
		}
		// 好友在线状态
		String status = datas.get(position).getStatus();
		// "1" uses the online icon and "2" the busy icon; "3" and any other value, null included,
		// use the offline icon.
		if ("1".equals(status)) {
			viewHold.status.setImageResource(R.drawable.technician_online);
		} else if ("2".equals(status)) {
			viewHold.status.setImageResource(R.drawable.technician_busy);
		} else if ("3".equals(status)) {
			viewHold.status.setImageResource(R.drawable.technician_offline);
		} else {
			// 无效
			viewHold.status.setImageResource(R.drawable.technician_offline);
		}

		// 汽车文字型号
		String autoCodeStr = "";
		if (Tools.isNotNull(datas.get(position).getAuto_code())) {
			autoCodeStr = datas.get(position).getAuto_code();
		}
		// 汽车LOGO
		String autoLogosStr = "";
		if (Tools.isNotNull(datas.get(position).getAuto_logos())) {
			autoLogosStr = datas.get(position).getAuto_logos();
		}
		// 获取当前的地区
		String cc = PreferencesManager.getInstance(context).get(
				"current_country", "");
		boolean isShowLogo = false;
		// Logos are shown only when the current_country preference is CN or zh, ignoring case; an
		// unset preference reads as "" and shows the text code instead.
		if (cc.equalsIgnoreCase("CN") || cc.equalsIgnoreCase("zh")) {
			isShowLogo = true;
		} else {
			isShowLogo = false;
		}
		// 显示品牌LOGO或品牌文字
		if (isShowLogo) {
			viewHold.carName.setVisibility(View.GONE);
			viewHold.carIcon.setVisibility(View.VISIBLE);
			// These local options shadow the field: no rounding, the unknown logo while loading or
			// for an empty URI, and a failure logo on error.
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.displayer(new RoundedBitmapDisplayer(0))
					.showImageOnFail(R.drawable.ic_golo_logo_fail)
					.showImageOnLoading(R.drawable.ic_golo_logo_unknow)
					.showImageForEmptyUri(R.drawable.ic_golo_logo_unknow)
					.cacheInMemory(true).cacheOnDisc(true).build();
			ImageLoader.getInstance().displayImage(autoLogosStr,
					viewHold.carIcon, options);
		} else {
			viewHold.carName.setVisibility(View.VISIBLE);
			viewHold.carIcon.setVisibility(View.GONE);
			viewHold.carName.setText(autoCodeStr);
		}

		// A new listener is attached on every bind because the captured final position changes
		// when the row is recycled; it reports "32", the user id, true and the serial number.
		viewHold.userImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (listener != null)
					listener.onTouchListener("32",
							datas.get(position).getUser_id(), true, datas
									.get(position).getSerial_no());
			}
		});

		return convertView;
	}

	/**
	 * 根据列表的首字母查找其位置
	 */
	public int getPositionForSection(int section) {
		// Linear scan for the first row that is not a new customer, has no unread or new messages,
		// and whose upper-cased first key char equals section; returns -1 if none. Example: plain
		// rows keyed ["Apple", "anna", "bob"] give 0 for section 65 ('A') and 2 for 66 ('B').
		for (int i = 0; i < getCount(); i++) {
			if(!datas.get(i).getIsNewCustomer()&& datas.get(i).getNo_read()<=0 && datas.get(i).getNewMsgCount() <= 0) {			
				String sortStr =datas.get(i).getSortKey();
			char firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			}
			}
		}

		return -1;
	}

	/**
	 * 根据ListView的当前位置获取分类的首字母的Char ascii值
	 */
	public int getSectionForPosition(int position) {
		// Any failure, such as a null or empty key or an out-of-range position, is swallowed and
		// gives -1; no char equals -1, so getPositionForSection(-1) returns -1 and the letter
		// stays hidden.
		int sortNumber = -1;
		try {
			String sortStr =datas.get(position).getSortKey();
			sortNumber = sortStr.toUpperCase().charAt(0);
		} catch (Exception e) {
		}
		return sortNumber;
	}


	/**
	 * 通过集合给的接口进行列表中 内容的告知 状态的改变
	 * 
	 */
	private OnFaceTouchListener listener = null;

	public void setOnFaceTouchListener(OnFaceTouchListener l) {
		listener = l;
	}

	class ViewHold {
		// 用户名
		TextView userName, msgText, tipNew, msgTime, signature, carName,tipUnread;
		// 用户头像
		ImageView userImage, status, carIcon;
		TextView tvLetter;
		LinearLayout lin_newcustomer, lin_customer;

	}

	/**
	 * 联系人列表排序比较器
	 */
	class SortRuleCollator implements Comparator<GoloBindInfo> {

		/**
		 * Orders rows by the sum of their priority flags, higher first: new customer 16, new
		 * message 8, history 4, unread 2. The earlier sort key adds 1 as a tie-breaker. For
		 * example, a new customer (16) comes before a row with a new message and history (12). Two
		 * rows with only history and keys "A" and "B" score 5 and 4, so "A" comes first; rows
		 * with the same flags and key are equal (0).
		 */
		public int compare(GoloBindInfo oa, GoloBindInfo ob) {
			// The flags are distinct powers of two, so OR equals their sum and each value lies
			// between 0 and 31.
			int value1 = isNewCustomer(oa) | isNewTip(oa)
					| isNewMessage(oa) | isHistory(oa) | (isBefore(oa, ob) ? 1 : 0);

			int value2 = isNewCustomer(ob)| isNewTip(ob)
					| isNewMessage(ob) | isHistory(ob) | (isBefore(ob, oa) ? 1 : 0);

			// A negative result puts oa first, so the higher score sorts earlier.
			return value1 == value2 ? 0 : (value1 > value2 ? -1 : 1);
		}

		/**
		 * 新的客户 16
		 * 
		 * @param oa
		 * @return
		 */
		private int isNewCustomer(GoloBindInfo oa) {
			return oa.getIsNewCustomer() ? 16 : 0;
		}
		/**
		 * 是否有未读消息 2
		 * 
		 * @param oa
		 * @return
		 */
		public int isNewTip(GoloBindInfo oa) {
			return oa.getNo_read() > 0 ? 2 : 0;
		}

		/**
		 * 是否有新消息 8
		 * 
		 * @param oa
		 * @return
		 */
		public int isNewMessage(GoloBindInfo oa) {
			return oa.getNewMsgCount() > 0 ? 8 : 0;
		}

		/**
		 * 是否有历史消息 4
		 * 
		 * @param oa
		 * @return
		 */
		public int isHistory(GoloBindInfo oa) {
			return TextUtils.isEmpty(oa.getLastText()) ? 0 : 4;
		}

		/**
		 * 比较sortkey 1
		 * 
		 * @param oa
		 * @param ob
		 * @return
		 */
		private boolean isBefore(GoloBindInfo oa, GoloBindInfo ob) {
			// "@" always sorts first and "#" always last, checked before the plain comparison;
			// e.g. oa "Z", ob "#" gives true, and oa "#", ob "A" gives false.
			if (oa.getSortKey().equals("@") || ob.getSortKey().equals("#")) {
				return true;
			}
			if (oa.getSortKey().equals("#") || ob.getSortKey().equals("@")) {
				return false;
			}
			// String.compareTo compares char values and is case-sensitive, so "Zed" sorts before
			// "anna".
			if (oa.getSortKey().compareTo(ob.getSortKey()) < 0) {
				return true;
			}
			return false;
		}
	}
}
