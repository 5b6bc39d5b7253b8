/*
 * Holds one download's record as six text values written through setters only; the class has no
 * getters, so nothing here reads them back.
 */
package com.renvenix.x431pro.module.upgrade.model;

/** The record of one download: its id, size, duration, state, the config area and network speed. */
public class DownloadLog {
    private String downloadId;
    /**
     * Size, duration and speed are kept as text, and this class fixes no unit or format for them.
     */
    private String downloadedSize;
    private String downloadDuration;
    private String state;
    private String currentConfigArea;
    private String currentNetworkSpeed;

    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }

    public void setDownloadedSize(String downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public void setDownloadDuration(String downloadDuration) {
        this.downloadDuration = downloadDuration;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCurrentConfigArea(String currentConfigArea) {
        this.currentConfigArea = currentConfigArea;
    }

    public void setCurrentNetworkSpeed(String currentNetworkSpeed) {
        this.currentNetworkSpeed = currentNetworkSpeed;
    }
}
