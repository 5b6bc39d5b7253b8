/*
 * Order row filled from the order lists and kept in the local database. filledData sets a missing
 * online status to "3", and isExtend decides from status whether the row is still open. Other
 * fields are plain values with getters and setters.
 */
package com.renvenix.x431pro.module.golo.model;

/** A remote-diagnosis order (the order list); id is the order id, diagType "public" or "tech". A greenDAO entity (com.renvenix.im.db.GoloRemoteOrderInfoDao). */
public class GoloRemoteOrderInfo {
    /**
     * The local row key, kept apart from id, which is the server's order id.
     */
    private Long dbId;
    private String id;
    private String user_id;
    private String user_name;
    private String nick_name;
    private String face_thumb;
    private String serial_no;
    /**
     * A Long, so it can be null and must be checked before unboxing.
     */
    private Long created;
    private String description;
    private String signature;
    private String online_status;
    private String auto_code;
    private String auto_logos;
    private String status;
    private String diagType;
    /**
     * A Boolean, not a boolean, so it is null until set. Callers must handle null rather than rely
     * on unboxing.
     */
    private Boolean isRead;

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public Long getCreated() {
        return created;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getOnline_status() {
        return online_status;
    }

    public void setOnline_status(String online_status) {
        this.online_status = online_status;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDiagType() {
        return diagType;
    }

    public void setDiagType(String diagType) {
        this.diagType = diagType;
    }

    public Boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    /** An order still open shows its row; a closed one (status 2, or 5 for a technician's) folds away. */
    public boolean isExtend() {
        // A null or unknown status counts as open. For example, status "1" gives true, while "2"
        // and "5" give false.
        return !"2".equals(status) && !"5".equals(status);
    }

    /** Orders the server sent without an online status count as offline ("3"). */
    public static void filledData(java.util.List<GoloRemoteOrderInfo> list) {
        for (GoloRemoteOrderInfo info : list) {
            // Only null is replaced. An empty string or any other value sent by the server is kept
            // as it is.
            if (info.getOnline_status() == null) {
                info.setOnline_status("3");
            }
        }
    }
}
