/*
 * Orders chat messages by their time value, earliest first, for use with standard Java sorting.
 */
package com.renvenix.im.comparator;

import android.util.Log;

import java.util.Comparator;
import java.util.Date;

import message.model.ChatMessage;

/**
 * Orders chat messages by time, earlier first; equal times compare as 0.
 */
public class MessageComparator implements Comparator<ChatMessage> {

	@Override
	public int compare(ChatMessage chat1, ChatMessage chat2) {
		// 话题最后一条聊天排序
		int ret = 1;
		// Date comparison works on milliseconds; if reading either time throws, ret stays 1, so
		// chat1 sorts after chat2.
		try {
			Date data1 = new Date(chat1.getTime());
			Date data2 = new Date(chat2.getTime());
			if (data1.before(data2)) {
				ret = -1;
			} else if (data1.equals(data2)) {
				ret = 0;
			}
		} catch (Exception e) {
			Log.e("Sanda", "MessageComparator Exception e:" + e.getMessage());
		}
		return ret;
	}
}
