/*
 * Holds one row of the CAR_ICON table as plain fields that CarIconDao reads and writes. The flags
 * are kept as nullable Booleans but read back as false when unset. getZhShowName holds the only
 * logic: it turns the stored resource id into display text.
 */
package com.renvenix.x431pro.utils.db;

import android.content.Context;
import android.text.TextUtils;

/**
 * One make of the car-icon grid for one connector serial number: its software package, names,
 * icon, area, sort keys, and the installed versions of its software.
 */
public class CarIcon {

    /**
     * Null until the row is inserted; CarIconDao then sets it to the new row id.
     */
    private Long id;
    private String softPackageId;
    private String name;
    /** The string resource id of the Chinese name, as decimal text; empty for folder-only makes. */
    private String name_zh;
    /** A drawable name; empty when the logo is the vehicle folder's ICONCN.PNG. */
    private String icon;
    private String areaId;
    private String sname;
    private String sname_zh;
    /** Installed versions, separated by ",". */
    private String versionlist;
    private Boolean isDownload;
    private String vehiclePath;
    private String serialNo;
    private Boolean isFavorites;

    public CarIcon() {
    }

    /**
     * Parameters follow CarIconDao's column order, from id through isFavorites, so positional
     * callers must keep that order.
     */
    public CarIcon(Long id, String softPackageId, String name, String name_zh, String icon, String areaId,
            String sname, String sname_zh, String versionlist, Boolean isDownload, String vehiclePath,
            String serialNo, Boolean isFavorites) {
        this.id = id;
        this.softPackageId = softPackageId;
        this.name = name;
        this.name_zh = name_zh;
        this.icon = icon;
        this.areaId = areaId;
        this.sname = sname;
        this.sname_zh = sname_zh;
        this.versionlist = versionlist;
        this.isDownload = isDownload;
        this.vehiclePath = vehiclePath;
        this.serialNo = serialNo;
        this.isFavorites = isFavorites;
    }

    /** The Chinese name from its string resource, or the plain name when there is none. */
    public String getZhShowName(Context context) {
        // Only a non-empty, all-digit name_zh is tried as a resource id. Anything else, such as
        // text containing letters, goes straight to name.
        if (!TextUtils.isEmpty(name_zh) && TextUtils.isDigitsOnly(name_zh)) {
            try {
                // A value too big for an int makes parseInt throw NumberFormatException, and an id
                // with no resource makes getString throw; both are caught below. Example: "12" is
                // looked up as id 12, while "99999999999" exceeds an int and falls back to name.
                return context.getString(Integer.parseInt(name_zh));
            } catch (RuntimeException e) {
                // an id of another build: fall back to the name
            }
        }
        return name;
    }

    public Long getId() {
        return id;
    }

    /**
     * Called by CarIconDao after an insert and when a row is read.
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_zh() {
        return name_zh;
    }

    public void setName_zh(String name_zh) {
        this.name_zh = name_zh;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getSname_zh() {
        return sname_zh;
    }

    public void setSname_zh(String sname_zh) {
        this.sname_zh = sname_zh;
    }

    public String getVersionlist() {
        return versionlist;
    }

    public void setVersionlist(String versionlist) {
        this.versionlist = versionlist;
    }

    /**
     * Null, as left by the no-argument constructor or a NULL column, reads as false.
     */
    public boolean getIsDownload() {
        return isDownload != null && isDownload;
    }

    public void setIsDownload(Boolean isDownload) {
        this.isDownload = isDownload;
    }

    public String getVehiclePath() {
        return vehiclePath;
    }

    public void setVehiclePath(String vehiclePath) {
        this.vehiclePath = vehiclePath;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    /**
     * Follows the same null-as-false rule as getIsDownload.
     */
    public boolean getIsFavorites() {
        return isFavorites != null && isFavorites;
    }

    public void setIsFavorites(Boolean isFavorites) {
        this.isFavorites = isFavorites;
    }
}
