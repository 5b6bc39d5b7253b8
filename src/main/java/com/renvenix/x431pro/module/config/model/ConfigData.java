/*
 * A read-only holder that Gson fills from the data object; urls has the list type that
 * ConfigDBManager.saveConfig takes.
 */
package com.renvenix.x431pro.module.config.model;

import java.util.List;

/** The config service's data: the config's version and its URLs. */
public class ConfigData {
    private String version;
    private List<ConfigUrl> urls;

    public String getVersion() {
        return version;
    }

    public List<ConfigUrl> getUrls() {
        return urls;
    }
}
