/*
 * Response type that adds a single FaceSettingInfo payload to whatever BaseResponse holds; the
 * payload is null until setData is called.
 */
package com.renvenix.x431pro.module.user.model;

import com.renvenix.x431pro.module.base.BaseResponse;

public class FaceSettingRespone extends BaseResponse {
    private static final long serialVersionUID = -6408236952548332213L;

    private FaceSettingInfo data;

    public FaceSettingInfo getData() {
        return data;
    }

    public void setData(FaceSettingInfo data) {
        this.data = data;
    }
}
