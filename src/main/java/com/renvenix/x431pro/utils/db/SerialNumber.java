/*
 * Holds one SERIAL_NUMBER row for SerialNumberDao. cc is kept as given, and both flags are
 * nullable Booleans whose getters report null as false, so a newly built object counts as neither
 * mine nor default.
 */
package com.renvenix.x431pro.utils.db;

/** A connector serial number known to this tablet: its owner (cc), whether it is the user's own and whether it is the default one. */
public class SerialNumber {

    private Long id;
    private String serialNo;
    private String cc;
    private Boolean isMine;
    private Boolean isDefault;

    public SerialNumber() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        // Set by SerialNumberDao after an insert and when a row is read.
        this.id = id;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getCc() {
        return cc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public boolean getIsMine() {
        return isMine != null && isMine;
    }

    public void setIsMine(Boolean isMine) {
        this.isMine = isMine;
    }

    public boolean getIsDefault() {
        return isDefault != null && isDefault;
    }

    public void setIsDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }
}
