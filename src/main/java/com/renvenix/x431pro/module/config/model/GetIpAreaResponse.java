/*
 * Gson fills data from the answer's data key; it stays null when the answer has none.
 */
package com.renvenix.x431pro.module.config.model;

import com.renvenix.x431pro.module.base.BaseResponse;

/** The IP-area service's answer. */
public class GetIpAreaResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;

    private IpAreaData data;

    public IpAreaData getData() {
        return data;
    }
}
