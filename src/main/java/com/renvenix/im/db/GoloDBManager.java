/*
 * Reads and writes the local chat, bind, friend, verification, attention and remote-order tables
 * through the shared greenDAO session, and tells one registered DBObserver which list changed.
 * Table ids 1 (remote orders), 2 (bind), 4 (attention) and 8 (friends) are used both to clear a
 * table and to name the list passed to the observer's refresh. The update methods fill list rows
 * with each contact's last chat text, time and unread flag, taking messages from ChatManager and
 * from the message table. Several writes run in daoSession.runInTx, so their reads, changes and
 * update happen in one SQLite transaction.
 */
package com.renvenix.im.db;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.im.handler.NoticeMessageHandler;
import com.renvenix.im.manager.ChatManager;
import com.renvenix.im.observer.DBObserver;
import com.renvenix.x431pro.module.golo.model.FriendInfo;
import com.renvenix.x431pro.module.golo.model.GoloAttentionInfo;
import com.renvenix.x431pro.module.golo.model.GoloBindInfo;
import com.renvenix.x431pro.module.golo.model.GoloRemoteOrderInfo;
import com.renvenix.x431pro.module.golo.model.VerificationInfo;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.List;

import message.business.MessageParameters;
import message.model.ChatMessage;

public class GoloDBManager {

	/**
	 * Created lazily by getInstance without locking, and never reset here.
	 */
	public static GoloDBManager instance = null;
	public GoloDaoSession daoSession = null;
	private DBObserver observer = null;
	
	/**
	 * Takes the session held by DBDaoManager at this moment; a later release or getNewDaoSession
	 * there does not change this field.
	 */
	private GoloDBManager(Context context) {
		daoSession = DBDaoManager.getInstance(context).getDaoSession();
	}
	
	/**
	 * The context is only used on the first call.
	 */
	public static GoloDBManager getInstance(Context context) {
		if(instance == null)
			instance = new GoloDBManager(context);
		return instance;
	}
	
	/**
	 * The same observer is passed on to ChatManager, and deleteObserver clears both.
	 */
	public void setObserver(Context context,DBObserver localObserv){
		this.observer = localObserv;
		ChatManager.getInstance(context).setObserver(localObserv);
	}
	
	public void deleteObserver(Context context){
		this.observer = null;
		ChatManager.getInstance(context).setObserver(null);
	}
	
	/**
	 * 获取最近的消息
	 * @param roomid 
	 * @param lastNum 
	 * @return
	 */
	public List<ChatMessage> getLastMessage(String roomid,int lastNum){
		// Newest first: the ORDER BY and LIMIT are written into the raw where text, so lastNum 20
		// gives "<roomId column>= ? ORDER BY <time column> DESC LIMIT 20", with roomid bound to
		// the placeholder.
		QueryBuilder<ChatMessage> queryBuilder = daoSession.getMessageDao().queryBuilder();
		final StringBuilder sb = new StringBuilder();
		WhereCondition condition = new WhereCondition.StringCondition(sb.
		append(MessageDao.Properties.roomId.columnName).append("= ?").append(" ORDER BY ").
		append(MessageDao.Properties.time.columnName).append(" DESC LIMIT ").
		append(lastNum).toString(), roomid);
		queryBuilder.where(condition).build();
		List<ChatMessage> messageList = queryBuilder.list();
		return messageList;
	}
	
	/**
	 * 查询绑定列表
	 * @return
	 */
	public List<GoloBindInfo> getBindList(){
		List<GoloBindInfo> result = daoSession.getBindInfoDao().loadAll();
		return result;
	}
	
	/**
	 * 查询远程协助列表
	 * @return
	 */
	public List<GoloRemoteOrderInfo> getOrderList(){
		List<GoloRemoteOrderInfo> result = daoSession.getOrderDao().loadAll();
		return result;
	}
	
	/**
	 * @param id  1:远程协助列表清空 2：绑定列表 4: 关注 8: 好友
	 */
	public void deleteTableList(int id){
		// Only these exact values act; ids are not combined as bit flags, so 3 or 0 deletes
		// nothing.
		switch(id){
			case 1:
				daoSession.getOrderDao().deleteAll();
				break;
			case 2:
				daoSession.getBindInfoDao().deleteAll();
				break;
			case 4:
				daoSession.getAttentionInfoDao().deleteAll();
				break;
			case 8:
				daoSession.getFriendInfoDao().deleteAll();
				break;
		}
	}
	
	/**
	 * 插入绑定信息
	 * @param data
	 */
	public void insertBindList(final List<GoloBindInfo> data){
		daoSession.getBindInfoDao().insertInTx(data);
	}
	/**
	 * 插入好友列表信息
	 * @param data
	 */
	public void insertFriendList(final List<FriendInfo> data){
		daoSession.getFriendInfoDao().insertInTx(data);
	}
	
	/**
	 * Does nothing until setObserver has given an observer; id uses the same codes as
	 * deleteTableList.
	 */
	public void notifyList(int id){
		if(observer != null){
			observer.refresh(id);
		}
	}
	
	/**
	 * 修改绑定列表
	 * @param context 
	 */
	public void updateBindList(final Context context){
		// Runs in one transaction; a bind row with no last single chat is left as loaded but still
		// written back, and the observer hears of list 2 only when the table has rows.
		daoSession.runInTx(new Runnable(){
			@Override
			public void run() {
				List<GoloBindInfo> data = daoSession.getBindInfoDao().loadAll();
				if(data!=null&&data.size()>0){
					for(GoloBindInfo info : data){
						ChatMessage message = ChatManager.getInstance(context).
						getLastMessage(info.getUser_id(), MessageParameters.Type.single.name());
						if(message != null){
							info.setLastText(NoticeMessageHandler.getLastText(context, message));
							info.setLastTime(message.getTime());
							// getUnreadCount gives 1 or 0, so NewMsgCount becomes an unread flag
							// rather than a number.
							int noReadCount = getUnreadCount(info.getUser_id());
							info.setNewMsgCount(noReadCount);
						}
					}
					daoSession.getBindInfoDao().updateInTx(data);
					notifyList(2);
				}
			}
		});
	}
	
	/**
	 * 修改好友列表
	 * @param context 
	 */
	public void updateFriendList(final Context context){
		daoSession.runInTx(new Runnable(){
			@Override
			public void run() {
				List<FriendInfo> data = daoSession.getFriendInfoDao().loadAll();
				// The current user's id from preferences; verification rows are looked up by it.
				String userid = PreferencesManager.getInstance(context).get("user_id");
				for(FriendInfo info : data){
					// The row with user id "friend_verification" shows the newest
					// friend-verification text, not a chat.
					if(info.getUser_id().equalsIgnoreCase("friend_verification")){
						VerificationInfo lastVerification = getLastVerificationInfo(userid);
						if(info != null && lastVerification!=null){
							info.setSignature(lastVerification.getContent());
							// Passing 0 counts unread verifications without marking them read.
							info.setNoRead(getUnreadVerificationCount(0, userid));
						}
					}else{
						ChatMessage message = ChatManager.getInstance(context).getLastMessage(info.getUser_id(), MessageParameters.Type.single.name());
						if(message != null){
							info.setLastText(NoticeMessageHandler.getLastText(context, message));
							info.setLastTime(message.getTime());
							int noReadCount = getUnreadCount(info.getUser_id());
							info.setNoRead(noReadCount);
						}
					}
				}
				// Unlike updateBindList, this writes and notifies list 8 even when the friend
				// table is empty.
				daoSession.getFriendInfoDao().updateInTx(data);
				notifyList(8);
			}
		});
	}
	
	/**
	 * 保存远程协助列表
	 * @param data
	 */
	public void saveOrderList(final List<GoloRemoteOrderInfo> data){
		daoSession.getOrderDao().insertInTx(data);
	}
	
	/**
	 * 修改远程协助为已读
	 * @param data
	 */
	public void updateOrderIsRead(final GoloRemoteOrderInfo data){
		daoSession.getOrderDao().update(data);
	}
	
	/**
	 * 远程协助里点击过了认为已读
	 * @param userId
	 * @param orderId
	 * @return
	 */
	public boolean getRemoteIsRead(final String userId,final String orderId){
		// Returns true when any row for this user and order has IsRead true; a null IsRead counts
		// as unread, and no matching row gives false.
		boolean result = false;
		QueryBuilder<GoloRemoteOrderInfo> queryBuilder = daoSession.getOrderDao().queryBuilder();
		queryBuilder.where(GoloRemoteOrderInfoDao.Properties.User_id.eq(userId),GoloRemoteOrderInfoDao.Properties.Order_id.eq(orderId));
		List<GoloRemoteOrderInfo> dbList = queryBuilder.list();
		if(dbList.size() <= 0){
			return result;
		}else{
			for(int i = 0 ; i < dbList.size() ; i ++ ){
				GoloRemoteOrderInfo dbInfo = dbList.get(i);
				if(dbInfo.getIsRead() != null && dbInfo.getIsRead()){
					return true;
				}
			}
		}
		return result;
	}
	
	/**
	 * 更新远程协助信息
	 * @param info
	 */
	public void updataOrderInfo(final GoloRemoteOrderInfo info){
		daoSession.getOrderDao().update(info);
		this.notifyList(1);
	}
	
	/**
	 * 删除远程协助信息
	 * @param info
	 */
	public void deleteOrderInfo(final GoloRemoteOrderInfo info){
		daoSession.getOrderDao().delete(info);
		this.notifyList(1);
	}
	
	/**
	 * 保存关注列表
	 * @param data
	 */
	public void insertOrReplay(final List<GoloAttentionInfo> data){
		// insertOrReplaceInTx overwrites rows with the same key and inserts the rest, then list 4
		// is refreshed.
		daoSession.getAttentionInfoDao().insertOrReplaceInTx(data);
		this.notifyList(4);
	}
	
	
	/**
	 * 修改绑定列表推送数量
	 * @param num 传入的差值
	 * @param serial_no 绑定列表中未读信息跟传入的相同
	 */
	public void updateBindInfoTip(final int num ,final String serial_no){
		daoSession.runInTx(new Runnable(){
			@Override
			public void run() {
				// Returning here ends the transaction with no update and no observer call.
				if(num <= 0||TextUtils.isEmpty(serial_no)){
					return ;
				}
				QueryBuilder<GoloBindInfo> infoBuilder = daoSession.getBindInfoDao().queryBuilder();
				infoBuilder.where(GoloBindInfoDao.Properties.Serial_no.eq(serial_no));
				List<GoloBindInfo> dbList = infoBuilder.list();
				//遍历做更新，理论上出现重复只会有一个数据
				for(GoloBindInfo info : dbList){
					// num is subtracted from the stored unread count and floored at zero: 5 minus
					// 2 leaves 3, while 3 minus 5 leaves 0.
					int scr = info.getNo_read();
					int pis = scr - num;
					if(pis<0){
						pis = 0;
					}
					info.setNo_read(pis);
				}
				daoSession.getBindInfoDao().updateInTx(dbList);
				notifyList(2);
			}
			
		});
	}
	
	/**
	 * 删除绑定信息
	 * @param diag_uid
	 */
	public void deleteBindInfo(final String diag_uid){
		daoSession.runInTx(new Runnable(){
			@Override
			public void run() {
				// An empty id or the text "null" in any case deletes nothing and sends no refresh.
				if(TextUtils.isEmpty(diag_uid) || diag_uid.equalsIgnoreCase("null")){
					return ;
				}
				QueryBuilder<GoloBindInfo> queryBuilder = daoSession.getBindInfoDao().queryBuilder();
				queryBuilder.where(GoloBindInfoDao.Properties.User_id.eq(diag_uid));
				List<GoloBindInfo> data = queryBuilder.list();
				daoSession.getBindInfoDao().deleteInTx(data);
				notifyList(2);
			}
		});
	}
	
	/**
	 * 最近30条消息中有未读消息返回1，否则返回0
	 * @param roomid
	 * @return
	 */
	private int getUnreadCount(String roomid){
		// Looks only at the room's 30 newest messages; an unread message older than those is not
		// seen, and the result is then 0.
		QueryBuilder<ChatMessage> queryBuilder = daoSession.getMessageDao().queryBuilder();
		queryBuilder.where(MessageDao.Properties.roomId.eq(roomid));
		queryBuilder.orderDesc(MessageDao.Properties.time);
		queryBuilder.limit(30);
		List<ChatMessage> messageList = queryBuilder.list();
		if(messageList != null &&messageList.size()>0){
			for(ChatMessage message : messageList){
				// The flag is compared with the unread name ignoring case, and the first match
				// ends the scan.
				if(message.getFlag().equalsIgnoreCase(ChatMessage.FLAG.unread.name())){
					return 1;
				}
			}
		}else{
			return 0;
		}
		return 0;
	}
	
	/**
	 * 获取未读好友验证数量，set为1时同时标记为已读
	 */
	public int getUnreadVerificationCount(int set,String userid){
		// The two where calls are joined by AND, giving unread rows whose Bind_ID equals userid.
		int result = 0;
		QueryBuilder<VerificationInfo> queryBuilder = daoSession.getVerificationInfoDao().queryBuilder();
		queryBuilder.where(VerificationInfoDao.Properties.IsRead.eq(false));
		queryBuilder.where(VerificationInfoDao.Properties.Bind_ID.eq(userid));
		List<VerificationInfo> messageList = queryBuilder.list();
		if(messageList != null &&messageList.size()>0){
			// set 1 marks every found row read in one transaction; the count returned is still the
			// number found before marking, so 3 unread gives 3 and leaves 0 unread.
			if(set == 1){
				for(VerificationInfo verification : messageList){
					verification.setRead(true);
				}
				daoSession.getVerificationInfoDao().updateInTx(messageList);
			}
			result = messageList.size();
		}
		return result;
	}
	
	/**
	 * 获取好友列表
	 * @return
	 */
	public List<FriendInfo> getFriendList(){
		List<FriendInfo> result = daoSession.getFriendInfoDao().loadAll();
		return result;
	}
	
	/**
	 * 获取好友验证里的消息
	 * @param userid
	 * @return
	 */
	public List<VerificationInfo> getVerificationList(String userid){
		QueryBuilder<VerificationInfo> queryBuilder = daoSession.getVerificationInfoDao().queryBuilder();
		queryBuilder.where(VerificationInfoDao.Properties.Bind_ID.eq(userid));
		return queryBuilder.list();
	}
	
	/**
	 * 先删除再插入
	 * @param diagType
	 * @param dataList
	 */
	public void replaceOrderList(String diagType,List<GoloRemoteOrderInfo> dataList){
		// Only rows of this diagType are removed before the new list goes in; rows of other types
		// stay, and list 1 is refreshed after both steps.
		QueryBuilder<GoloRemoteOrderInfo> queryBuilder = daoSession.getOrderDao().queryBuilder();
		queryBuilder.where(GoloRemoteOrderInfoDao.Properties.diagType.eq(diagType));
		List<GoloRemoteOrderInfo> allQuery = queryBuilder.list();
		daoSession.getOrderDao().deleteInTx(allQuery);
		daoSession.getOrderDao().insertInTx(dataList);
		this.notifyList(1);
	}	
	
	/**
	 * 好友通知插入
	 * @param data
	 * @param id
	 */
	public void insertVerification(ChatMessage data,String id){
		// Fields are copied from the chat message by put, then the row is tagged with id as its
		// Bind_ID so getVerificationList and getLastVerificationInfo find it.
		VerificationInfo info = new VerificationInfo();
		info.put(data);
		info.setBind_id(id);
		daoSession.getVerificationInfoDao().insert(info);
	}
	
	/**
	 * 修改好友验证表
	 * @param data
	 */
	public void updateVerification(final VerificationInfo data){
		daoSession.getVerificationInfoDao().update(data);
	}
	
	/**
	 * 修改好友表
	 * @param data
	 */
	public void updateFriendInfo(final FriendInfo data){
		daoSession.getFriendInfoDao().update(data);
	}
	
	/**
	 * 获取好友验证里的最后一条
	 * @param userid
	 * @return
	 */
	public VerificationInfo getLastVerificationInfo(String userid){
		QueryBuilder<VerificationInfo> queryBuilder = daoSession.getVerificationInfoDao().queryBuilder();
		queryBuilder.where(VerificationInfoDao.Properties.Bind_ID.eq(userid));
		// Newest by Time; null when this user has no verification rows.
		queryBuilder.orderDesc(VerificationInfoDao.Properties.Time);
		queryBuilder.limit(1);
		List<VerificationInfo> messageList = queryBuilder.list();
		if(messageList != null&& messageList.size()>0){
			return messageList.get(0);
		}
		return null;
	}
	
	/**
	 * 获取requestID
	 * @param userid
	 * @return
	 */
	public String getRequestID(String userid){
		QueryBuilder<GoloRemoteOrderInfo> queryBuilder = daoSession.getOrderDao().queryBuilder();
		queryBuilder.where(GoloRemoteOrderInfoDao.Properties.User_id.eq(userid));
		// No order is given, so with several rows for the user the one returned is whichever
		// SQLite yields first; no row gives "".
		queryBuilder.limit(1);
		List<GoloRemoteOrderInfo> orderList = queryBuilder.list();
		if(orderList != null&& orderList.size()>0){
			return orderList.get(0).getId();
		}
		return "";
	}
	
	/**
	 * 获取userid face
	 * @param userid
	 * @return
	 */
	public String getUserFace(String userid){
		// The bind table is searched first and the friend table only when no bind row exists; a
		// found bind row's face URL is returned as is, and no row in either table gives "".
		String face = "";
		QueryBuilder<GoloBindInfo> bindBuilder = daoSession.getBindInfoDao().queryBuilder();
		bindBuilder.where(GoloBindInfoDao.Properties.User_id.eq(userid));
		bindBuilder.limit(1);
		List<GoloBindInfo> bindList = bindBuilder.list();
		if(bindList != null&& bindList.size()>0){
			face = bindList.get(0).getFaceUrl();
		}else{
			QueryBuilder<FriendInfo> friendBuilder = daoSession.getFriendInfoDao().queryBuilder();
			friendBuilder.where(FriendInfoDao.Properties.User_id.eq(userid));
			friendBuilder.limit(1);
			List<FriendInfo> friendList = friendBuilder.list();
			if(friendList != null&& friendList.size()>0){
				face = friendList.get(0).getFaceUrl();
			}
		}
		return face;
	}
	
	/**
	 * 离线拉好友列表
	 * @param friendId
	 * @param indexList
	 * @param mContext
	 */
	public void replaceAndUpdateFriend(int friendId,final List<FriendInfo> indexList,Context mContext){
		// friendId picks the table cleared by deleteTableList, so only 8 empties the friend table
		// before the new rows are inserted and refreshed with last messages.
		deleteTableList(friendId);
		insertFriendList(indexList);
		updateFriendList(mContext);
	}
	
}
