/*
 * Shared manager over the greenDAO MessageDao that answers the app's chat-message reads and
 * writes. Queries filter by room id, room type, read flag or speaker, and paged history walks
 * backwards through ids. Only insertDB announces a change, either to the registered DBObserver or,
 * if none is set, to GoloOBManager. markAsRead and clearMessageByRoom also reset the UnReadMsg
 * counter for type 153 and the room id.
 */
package com.renvenix.im.manager;

import android.content.Context;

import com.renvenix.golo3.tools.Singlton;
import com.renvenix.im.db.DBDaoManager;
import com.renvenix.im.db.MessageDao;
import com.renvenix.im.observer.DBObserver;
import com.renvenix.im.observer.GoloOBManager;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import message.business.MessageParameters;
import message.business.UnReadMsg;
import message.model.ChatMessage;
import message.model.ChatRoom;
import message.tools.LogUtilMsg;

public class ChatManager {

    /**
     * Set only by the constructor; it stays null if the DAO lookup there threw.
     */
    private MessageDao messageDao = null;
    /**
     * Single listener told by notifyChange; setObserver replaces it, and null sends notices to
     * GoloOBManager instead.
     */
    private DBObserver observer = null;
    private static ChatManager instance = null;

    private ChatManager(Context context) {
        try {
            messageDao = DBDaoManager.getInstance(context).getDaoSession()
                    .getMessageDao();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Double-checked creation under the class lock; the context is used only by the first call
     * after start-up or release, and later calls ignore it.
     */
    public static ChatManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ChatManager.class) {
                if (instance == null) {
                    instance = new ChatManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Drops the shared instance so the next getInstance builds a fresh manager and re-fetches the
     * DAO with its context; callers still holding the old object keep using it.
     */
    public static void release() {
        synchronized (ChatManager.class) {
            instance = null;
        }
    }

    /**
     * 存入新的数据
     *
     * @param msg
     */
    public long insertDB(ChatMessage msg) {
        // -1 is returned when the insert throws; notifyChange runs only after a successful insert.
        long result = -1l;
        try {
            result = messageDao.insert(msg);
            notifyChange();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 修改聊天信息
     *
     * @param msg
     */
    public void updateDB(ChatMessage msg) {
        // Unlike insertDB, exceptions propagate here and no observer is notified; delDB behaves
        // the same way.
        messageDao.update(msg);
    }

    /**
     * 删除某条数据
     *
     * @param cs
     */
    public void delDB(ChatMessage cs) {
        messageDao.delete(cs);
    }


    /**
     * 获取room里的聊天信息
     *
     * @param room
     */
    public List<ChatMessage> getChatList(ChatRoom room) {
        // Returns the whole room history, newest id first, leaving out messages still in init
        // status; no size limit applies.
        List<ChatMessage> chats = null;
        QueryBuilder<ChatMessage> qb = messageDao.queryBuilder();
        qb.where(MessageDao.Properties.roomId.eq(room.getId()));
        qb.where(MessageDao.Properties.status.notEq(ChatMessage.STATUS.init));
        qb.orderDesc(MessageDao.Properties.id);
        chats = qb.list();
        return chats;
    }

    /**
     * 获取room里的聊天信息
     *
     * @param room
     */
    public List<ChatMessage> getChatList(ChatRoom room, int size, Long time) {
        List<ChatMessage> chats = null;
        try {
            QueryBuilder<ChatMessage> qb = messageDao.queryBuilder();
            // time is compared with the id column, so it acts as a cursor: 0 gives the newest size
            // rows, otherwise rows with a smaller id, e.g. time 120 and size 20 gives at most 20
            // ids from 119 down. A null time fails the unboxing and the catch returns an empty
            // list.
            if (time == 0l) {
                qb.where(MessageDao.Properties.roomId.eq(room.getId()));
                qb.orderDesc(MessageDao.Properties.id);
                qb.limit(size);
            } else {
                qb.where(MessageDao.Properties.roomId.eq(room.getId()));
                qb.where(MessageDao.Properties.id.lt(time));
                qb.orderDesc(MessageDao.Properties.id);
                qb.limit(size);
            }
            chats = qb.list();
        } catch (Exception e) {
            e.printStackTrace();
            chats = new ArrayList<ChatMessage>();
        }
        return chats;
    }

    public List<ChatMessage> getChatList(ChatRoom room, int size, Long time,
                                         Integer subType) {
        LogUtilMsg.e("getChatList_time", "" + time);
        List<ChatMessage> chats = null;
        QueryBuilder<ChatMessage> qb = messageDao.queryBuilder();
        // Same id cursor as the previous overload but with no try block, so a null time or subType
        // throws to the caller; unlike getChatList(room), init-status rows are not filtered out.
        if (time == 0l) {
            // 新加判断区别朋友圈消息和IM消息
            if (subType == 11) {
                qb.where(MessageDao.Properties.roomId.eq(room.getId()));
                qb.where(MessageDao.Properties.subType.eq(subType));
                qb.orderDesc(MessageDao.Properties.id);
                qb.limit(size);
            } else {
                qb.where(MessageDao.Properties.roomId.eq(room.getId()));
                qb.where(MessageDao.Properties.subType.notEq(11));
                qb.orderDesc(MessageDao.Properties.id);
                qb.limit(size);
            }
        } else {
            // 新加判断区别朋友圈消息和IM消息
            if (subType == 11) {
                qb.where(MessageDao.Properties.roomId.eq(room.getId()));
                qb.where(MessageDao.Properties.id.lt(time));
                qb.where(MessageDao.Properties.subType.eq(subType));
                qb.orderDesc(MessageDao.Properties.id);
                qb.limit(size);
            } else {
                qb.where(MessageDao.Properties.roomId.eq(room.getId()));
                qb.where(MessageDao.Properties.id.lt(time));
                qb.where(MessageDao.Properties.subType.notEq(11));
                qb.orderDesc(MessageDao.Properties.id);
                qb.limit(size);
            }
        }
        chats = qb.list();
        return chats;
    }



    // 获取所有未读信息条数
    public int getAllUnreadCount() {
        int result = 0;
        QueryBuilder<ChatMessage> qb = messageDao.queryBuilder();
        qb.where(MessageDao.Properties.flag.eq(ChatMessage.FLAG.unread));
        // qb.count() is a long; going through String and parseInt throws NumberFormatException
        // once the count passes Integer.MAX_VALUE instead of wrapping.
        result = Integer.parseInt(String.valueOf(qb.count()));
        return result;
    }

    // 获取未读信息
    public int getUnreadNumber(String id, String roomType) {
        int result = 0;
        QueryBuilder<ChatMessage> qb = messageDao.queryBuilder();
        qb.where(MessageDao.Properties.roomId.eq(id));
        qb.where(MessageDao.Properties.roomType.eq(roomType));
        qb.where(MessageDao.Properties.flag.eq(ChatMessage.FLAG.unread));
        result = Integer.parseInt(String.valueOf(qb.count()));
        return result;
    }

    // 消息至为已读
    public void markAsRead(String id, String roomType) {
        QueryBuilder<ChatMessage> qb = messageDao.queryBuilder();
        qb.where(MessageDao.Properties.roomId.eq(id));
        qb.where(MessageDao.Properties.roomType.eq(roomType));
        qb.where(MessageDao.Properties.flag.eq(ChatMessage.FLAG.unread));
        List<ChatMessage> list = qb.list();
        for (ChatMessage msg : list) {
            msg.setFlag(ChatMessage.FLAG.read.name());
            messageDao.update(msg);
        }
        // Resets the in-memory UnReadMsg counter for type 153 and this room, matching the rows
        // just marked read.
        Singlton.getInstance(UnReadMsg.class).clearUnReadMsg4Type(
                153, id);
    }

    // 清除聊天记录
    public void clearMessageByUser(String userId) {
        // Empties the single-chat room whose id is userId, resetting its unread counter, then
        // deletes that user's messages in every room, groups included.
        clearMessageByRoom(userId, MessageParameters.Type.single.name());
        QueryBuilder<ChatMessage> qb = messageDao.queryBuilder();
        qb.where(MessageDao.Properties.speakerId.eq(userId));
        List<ChatMessage> list = qb.list();
        for (ChatMessage msg : list) {
            messageDao.delete(msg);
        }
    }

    public void clearMessageByMember(String groupId, String memberId) {
        QueryBuilder<ChatMessage> qb = messageDao.queryBuilder();
        qb.where(MessageDao.Properties.roomId.eq(groupId));
        qb.where(MessageDao.Properties.speakerId.eq(memberId));
        // Restricted to group rooms; the UnReadMsg counter is left untouched here.
        qb.where(MessageDao.Properties.roomType
                .eq(MessageParameters.Type.group.name()));
        List<ChatMessage> list = qb.list();
        for (ChatMessage msg : list) {
            messageDao.delete(msg);
        }
    }

    public void clearMessageByRoom(String id, String roomType) {
        QueryBuilder<ChatMessage> qb = messageDao.queryBuilder();
        qb.where(MessageDao.Properties.roomId.eq(id));
        qb.where(MessageDao.Properties.roomType.eq(roomType));
        List<ChatMessage> list = qb.list();
        for (ChatMessage msg : list) {
            messageDao.delete(msg);
        }
        // Same counter reset as markAsRead, so a deleted room shows no stale unread count.
        Singlton.getInstance(UnReadMsg.class).clearUnReadMsg4Type(
                153, id);
    }

    public long getLastMessageStamp() {

        return -1;
    }

    public ChatMessage getLastMessage(String id, String roomType) {
        QueryBuilder<ChatMessage> qb = messageDao.queryBuilder();
        qb.where(MessageDao.Properties.roomId.eq(id));
        qb.where(MessageDao.Properties.roomType.eq(roomType));
        // Ordered by the time column, not id, and limited to one row; an empty room gives null.
        qb.orderDesc(MessageDao.Properties.time);
        qb.limit(1);
        List<ChatMessage> chats = qb.list();
        ChatMessage chat =chats.size()>0? qb.list().get(0):null;
        return chat;
    }

    public List<ChatMessage> getUnReadChatList(ChatRoom room) {
        List<ChatMessage> chats=new ArrayList<ChatMessage>();
        QueryBuilder<ChatMessage> qb = messageDao.queryBuilder();
        qb.where(MessageDao.Properties.roomId.eq(room.getId()));
        qb.where(MessageDao.Properties.roomType.eq(room.getType()));
        qb.where(MessageDao.Properties.flag.eq(ChatMessage.FLAG.unread.name()));
        // Newest by time first; init-status rows are included, unlike getChatList(room).
        qb.orderDesc(MessageDao.Properties.time);
        chats = qb.list();
        return chats;
    }

    public void clearMessage() {
        // Wipes messages of every room without notifying the observer or touching UnReadMsg
        // counters.
        messageDao.deleteAll();
    }

    public void notifyChange() {
        // With no observer set, GoloOBManager is sent a tip count of 1 for this one insert.
        if (getObserver() != null) {
            getObserver().change();
        } else {
            GoloOBManager.getInstance().notifyTipNum(1);
        }
    }

    public DBObserver getObserver() {
        return observer;
    }

    public void setObserver(DBObserver observer) {
        this.observer = observer;
    }

}
