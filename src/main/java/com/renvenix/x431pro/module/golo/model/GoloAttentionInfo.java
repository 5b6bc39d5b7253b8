/*
 * Followed-device row kept in the local database. It adds only plain fields to CustomerInfo and
 * overrides neither getStatus nor getNo_read, so it always counts as offline with nothing unread.
 */
package com.renvenix.x431pro.module.golo.model;

/** A followed user (the follow list). A greenDAO entity (com.renvenix.im.db.GoloAttentionInfoDao). */
public class GoloAttentionInfo extends CustomerInfo {
    /**
     * A Long, so it is null on a row that has not been stored yet.
     */
    private Long dbId;
    private String user_id;
    private String user_name;
    private String nick_name;
    private String face_thumb;
    /**
     * The connector serial number of the followed device, held as text.
     */
    private String serial_no;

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

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getFace_thumb() {
        return face_thumb;
    }

    public void setFace_thumb(String face_thumb) {
        this.face_thumb = face_thumb;
    }

    public String getSerial_no() {
        return serial_no;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }
}
