/*
 * Holds a friend request as a row: sender id, nick name, text, sub type, time, the owning bind_id
 * and a read flag. put fills the message fields from a ChatMessage, while bind_id, isRead and dbId
 * are set separately.
 */
package com.renvenix.x431pro.module.golo.model;

import message.model.ChatMessage;

/** A friend request (a type 9 message) kept for the user bind_id, read or not. A greenDAO entity (com.renvenix.im.db.VerificationInfoDao). */
public class VerificationInfo {
    /**
     * A boxed Long, so it can be null before the row has an id.
     */
    private Long dbId;
    private String user_id;
    private String nick_name;
    private String content;
    private int type;
    private long time;
    private String bind_id;
    private boolean isRead;

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getBind_id() {
        return bind_id;
    }

    public void setBind_id(String bind_id) {
        this.bind_id = bind_id;
    }

    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    /** Takes a received friend request (type 9): who sent it, its text, kind (sub type) and time. */
    public void put(ChatMessage message) {
        user_id = message.getSpeakerId();
        // The nick name comes from the sub_content key of the message's JSON content; when that
        // key is absent, the message's own nick name is used.
        nick_name = message.getContentJsonObject().optString("sub_content", message.getNickName());
        content = message.getText();
        // The message's sub type, not its main type, is stored, so type tells one kind of friend
        // request from another.
        type = message.getSubType();
        time = message.getTime();
    }

    /**
     * Writes the same flag as setIsRead; both names set isRead.
     */
    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }
}
