/*
 * A plain holder of three strings with getters and setters. Nothing is checked, so each field
 * stays null until its setter is called.
 */
package com.renvenix.x431pro.module.config.model;

/** Where ConfigAsyncTask downloads the config from: the URL, its language and the area. */
public class ConfigLoadInfo {
    private String configurl;
    private String configlan;
    private String country_id;

    public String getConfigurl() {
        return configurl;
    }

    public void setConfigurl(String configurl) {
        this.configurl = configurl;
    }

    public String getConfiglan() {
        return configlan;
    }

    public void setConfiglan(String configlan) {
        this.configlan = configlan;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }
}
