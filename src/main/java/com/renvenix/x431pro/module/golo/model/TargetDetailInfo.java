/*
 * Holds a user's profile as plain text fields with getters and setters, plus a list of car series
 * names. Unlike the reply models beside it, it extends no base class and does not implement
 * Serializable.
 */
package com.renvenix.x431pro.module.golo.model;

import java.util.ArrayList;
import java.util.List;

/** A user's profile as the server gives it (the contact popup, the user page). */
public class TargetDetailInfo {
    private String user_id;
    private String user_name;
    private String rename;
    private String nick_name;
    private String signature;
    /**
     * sex is kept as the text given; no mapping to a code or label happens here.
     */
    private String sex;
    private String mobile;
    private String country;
    private String province;
    private String city;
    private String email;
    private String face_large;
    /**
     * Starts as an empty list, so a profile whose car series is never filled yields an empty list
     * rather than null; whatever fills the object may still replace it.
     */
    private List<String> car_series_name = new ArrayList<String>();

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getRename() {
        return rename;
    }

    public void setRename(String rename) {
        this.rename = rename;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFace_large() {
        return face_large;
    }

    public void setFace_large(String face_large) {
        this.face_large = face_large;
    }

    /**
     * Returns the live list, not a copy: adding to or clearing the result changes this profile,
     * and no setter exists to swap the list.
     */
    public List<String> getCar_series_name() {
        return car_series_name;
    }

}
