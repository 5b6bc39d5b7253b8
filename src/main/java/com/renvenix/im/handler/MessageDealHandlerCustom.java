/*
 * Extends MessageDealHandler with empty message add and update callbacks, plus a history-refresh
 * path. notifyHistoryListRefresh posts ON_HISTORY_LIST_REFRESH with the source flag in arg1.
 * CustomDealMessage first lets the base class handle each message, then routes that code to the
 * abstract onHistoryListRefresh.
 */
package com.renvenix.im.handler;

import android.os.Looper;
import android.os.Message;

import message.handler.MessageDealHandler;
import message.model.ChatMessage;

/**
 *聊天信息处理
 */
public abstract class MessageDealHandlerCustom extends MessageDealHandler {
	public static final int NOT_GET_HISTORY=0;
	public static final int GET_HISTORY=1;
	public MessageDealHandlerCustom(Looper looper) {
		super(looper);

	}
	

	@Override
	public void onMessageUpdate(ChatMessage message) {
	}
	
	public static final int ON_MESSAGE_HISTORY_UPDATE = 3;
	public static final int ON_HISTORY_LIST_REFRESH = 4;
	





	/**
	 * 处理聊天信息添加通知
	 * 
	 * @param message 接受的信息
	 */
	@Override
	public void onMessageAdd(ChatMessage message, int message_direction) {
	}
	
	/**
	 * 通知历史消息列表更新
	 * @param is_get 1：从服务器上取的历史消息  0：数据库中的最近消息
	 */
	public void notifyHistoryListRefresh(int is_get){
		// GET_HISTORY or NOT_GET_HISTORY is carried in arg1; arg2 and the object are unused.
		sendMessage(ON_HISTORY_LIST_REFRESH, is_get, 0, null);
	}
	
	/**
	 * 历史消息列表更新
	 * @param is_get 1：从服务器上取的历史消息  0：数据库中的最近消息
	 */
	public abstract void onHistoryListRefresh(int is_get);
	
	
	@Override
	public void CustomDealMessage(Message msg) {
		// The base dispatch runs before the refresh check, and other message codes fall through
		// unchanged.
		super.CustomDealMessage(msg);
		switch (msg.what) {
			case ON_HISTORY_LIST_REFRESH:
					onHistoryListRefresh(msg.arg1);
				break;
			default :
				break;
		}
	}
	

}
