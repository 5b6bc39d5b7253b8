/*
 * Holds one CAR_VERSION row as plain fields for CarVersionDao. id stays null until the row is
 * inserted, and versionNo and languageList are stored as the text they were given, with no parsing
 * here.
 */
package com.renvenix.x431pro.utils.db;

/** One installed version of a make's software for one serial number, with its languages. */
public class CarVersion {

    private Long id;
    private String softPackageId;
    private String versionNo;
    private String languageList;
    private String serialNo;

    public CarVersion() {
    }

    public Long getId() {
        return id;
    }

    /**
     * Set by CarVersionDao after an insert and when a row is read.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getSoftPackageId() {
        return softPackageId;
    }

    public void setSoftPackageId(String softPackageId) {
        this.softPackageId = softPackageId;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getLanguageList() {
        return languageList;
    }

    public void setLanguageList(String languageList) {
        this.languageList = languageList;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }
}
