/*
 * Adds the data object to BaseResponse's code and message. Gson leaves it null when the answer has
 * no data key.
 */
package com.renvenix.x431pro.module.config.model;

import com.renvenix.x431pro.module.base.BaseResponse;

/** The config service's answer; data is null when the caller's version is the current one. */
public class ConfigRespose extends BaseResponse {
    private static final long serialVersionUID = 1L;

    private ConfigData data;

    public ConfigData getData() {
        return data;
    }
}
