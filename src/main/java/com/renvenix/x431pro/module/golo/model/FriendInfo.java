/*
 * Friend row kept in the local database and filled from the friend list. Apart from the two
 * derived getters, the fields are plain values with getters and setters.
 */
package com.renvenix.x431pro.module.golo.model;

/** A friend (the friend list), with the last chat line and unread count. A greenDAO entity (com.renvenix.im.db.FriendInfoDao). */
public class FriendInfo {
    /**
     * A Long, not a long, so it is null on a row that has not been stored yet.
     */
    private Long dbId;
    private String user_id;
    private String nick_name;
    private String name;
    private String face_thumb;
    private String roles;
    private String r_type;
    private String signature;
    /**
     * Local counters with no server field shown for them. They start at 0 and null.
     */
    private int noRead;
    private String lastText;
    private long lastTime;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFace_thumb() {
        return face_thumb;
    }

    public void setFace_thumb(String face_thumb) {
        this.face_thumb = face_thumb;
    }

    public String getRoles() {
        return roles;
    }

    public void setRoles(String roles) {
        this.roles = roles;
    }

    public String getR_type() {
        return r_type;
    }

    public void setR_type(String r_type) {
        this.r_type = r_type;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getNoRead() {
        return noRead;
    }

    public void setNoRead(int noRead) {
        this.noRead = noRead;
    }

    public String getLastText() {
        return lastText;
    }

    public void setLastText(String lastText) {
        this.lastText = lastText;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    /**
     * Returns the same value as getFace_thumb, for callers that ask every person type for
     * getFaceUrl.
     */
    public String getFaceUrl() {
        return face_thumb;
    }

    /** roles as a number (0 when not one). */
    public int getIntRoles() {
        try {
            // A null or non-numeric roles value also throws NumberFormatException and gives 0. For
            // example, "2" gives 2 and " 2" gives 0.
            return Integer.parseInt(roles);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
