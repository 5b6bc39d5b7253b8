/*
 * Gson fills key and value from the JSON; ConfigDBManager stores them as url_key and url_value.
 */
package com.renvenix.x431pro.module.config.model;

/** One entry of the config: a service's key and its URL. */
public class ConfigUrl {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
