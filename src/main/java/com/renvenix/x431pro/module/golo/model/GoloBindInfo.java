/*
 * Bound-customer row, filled from the bind list and kept in the local database. It overrides
 * getStatus and getNo_read with stored fields, so list titles and badges count its real values.
 * filledData sets sortKey from the displayed name, and getFaceUrl picks the face or falls back to
 * the thumbnail.
 */
package com.renvenix.x431pro.module.golo.model;

/** A bound customer (the bind list): who, the device, and the last chat line and unread flag. A greenDAO entity (com.renvenix.im.db.GoloBindInfoDao). */
public class GoloBindInfo extends CustomerInfo {
    /**
     * A Long, so it is null on a row that has not been stored yet.
     */
    private Long dbId;
    private String user_id;
    private String user_name;
    private String nick_name;
    private String face;
    private String thumb;
    private String if_pass;
    private String serial_no;
    private String signature;
    private String status;
    private String auto_code;
    private String auto_logos;
    /**
     * Written only by filledData in the shown code. It holds "#" or a capital A–Z.
     */
    private String sortKey;
    private int newMsgCount;
    /**
     * Overrides CustomerInfo's 0, so unread badges use this stored count.
     */
    private int no_read;
    private String lastText;
    /**
     * A Long, not a long, so it can be null on a row with no chat yet, and callers must check
     * before unboxing.
     */
    private Long lastTime;
    private boolean isNewCustomer;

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

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getIf_pass() {
        return if_pass;
    }

    public void setIf_pass(String if_pass) {
        this.if_pass = if_pass;
    }

    public String getSerial_no() {
        return serial_no;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAuto_code() {
        return auto_code;
    }

    public void setAuto_code(String auto_code) {
        this.auto_code = auto_code;
    }

    public String getAuto_logos() {
        return auto_logos;
    }

    public void setAuto_logos(String auto_logos) {
        this.auto_logos = auto_logos;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public int getNewMsgCount() {
        return newMsgCount;
    }

    public void setNewMsgCount(int newMsgCount) {
        this.newMsgCount = newMsgCount;
    }

    public int getNo_read() {
        return no_read;
    }

    public void setNo_read(int no_read) {
        this.no_read = no_read;
    }

    public String getLastText() {
        return lastText;
    }

    public void setLastText(String lastText) {
        this.lastText = lastText;
    }

    public Long getLastTime() {
        return lastTime;
    }

    public void setLastTime(Long lastTime) {
        this.lastTime = lastTime;
    }

    public boolean getIsNewCustomer() {
        return isNewCustomer;
    }

    public void setIsNewCustomer(boolean isNewCustomer) {
        this.isNewCustomer = isNewCustomer;
    }

    /** The face picture's address (the thumbnail when there is no face). */
    public String getFaceUrl() {
        // An empty face counts the same as null. For example, face "" with thumb "t.jpg" gives
        // "t.jpg". If both are missing, the result is thumb, which may be null.
        return face != null && face.length() > 0 ? face : thumb;
    }

    /** Gives each row the index letter of the name it shows (nick name, else user name, else serial). */
    public static void filledData(java.util.List<GoloBindInfo> list) {
        for (GoloBindInfo info : list) {
            // isNotNull also skips the text "null". For example, nick "null" and user "Bob" give
            // "Bob". If both fail, the serial is used even when it is null.
            String name = isNotNull(info.getNick_name()) ? info.getNick_name()
                    : isNotNull(info.getUser_name()) ? info.getUser_name() : info.getSerial_no();
            // Overwrites any earlier key. A null or blank name gives "#". The list itself must not
            // be null.
            info.setSortKey(getSortLetter(name));
        }
    }
}
