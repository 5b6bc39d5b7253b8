/*
 * Plain data holder whose five string properties each have a matching getter and setter with no
 * checks or conversion, so any value, including null, is stored as given; FaceSettingRespone
 * carries one instance as its data payload.
 */
package com.renvenix.x431pro.module.user.model;

import com.renvenix.x431pro.module.base.BaseModel;

public class FaceSettingInfo extends BaseModel{
    /**
     * Serialized instances of this class stay readable only while this fixed identifier is left
     * unchanged.
     */
    private static final long serialVersionUID = 6124308452572945907L;
   
    private String reg_zone;
    private String face_ver;
    private String drive;
    private String thumb;
    private String url;
    
    public String getReg_zone() {
        return reg_zone;
    }
    public void setReg_zone(String reg_zone) {
        this.reg_zone = reg_zone;
    }
    public String getFace_ver() {
        return face_ver;
    }
    public void setFace_ver(String face_ver) {
        this.face_ver = face_ver;
    }
    public String getDrive() {
        return drive;
    }
    public void setDrive(String drive) {
        this.drive = drive;
    }
    public String getThumb() {
        return thumb;
    }
    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
    public String getUrl() {
        return url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    
}
