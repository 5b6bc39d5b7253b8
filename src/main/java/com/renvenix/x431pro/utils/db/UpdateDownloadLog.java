/*
 * A plain record of one software download: the package id, its version number and a state string,
 * with the row id that UpdateDownloadLogDao reads and writes.
 */
package com.renvenix.x431pro.utils.db;

/** The log of one software download of the upgrade: package, version and state. */
public class UpdateDownloadLog {

    /**
     * Null until the row is inserted, when UpdateDownloadLogDao.updateKeyAfterInsert sets it to
     * the new row id.
     */
    private Long id;
    private String softPackageId;
    private String versionNo;
    private String state;

    public UpdateDownloadLog() {
    }

    public Long getId() {
        return id;
    }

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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
