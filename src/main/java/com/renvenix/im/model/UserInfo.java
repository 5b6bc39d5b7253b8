/*
 * A plain serializable holder of one user's account, profile, location, chat server and pub data.
 * Every field is read and written through its own getter and setter, with no checks or conversion.
 */
package com.renvenix.im.model;

import java.io.Serializable;

/** A user of the golo modules: account, profile, face, chat server and shop (pub) data. */
public class UserInfo implements Serializable {
    /**
     * Fixed so that serialized copies stay readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;
    private String user_id;
    /**
     * Stored like every other field here: no copy, no validation, null allowed.
     */
    private String token;
    private String user_name;
    private String nick_name;
    private String mobile;
    private String email;
    private String country;
    private String province;
    private String city;
    private String role;
    private String signature;
    /**
     * The only field that is not a String; serializing a UserInfo with a non-null face needs
     * UserFace to be serializable too, or writing throws NotSerializableException.
     */
    private UserFace userFace;
    private String domain;
    /**
     * Port is kept as text, not a number; code that opens a connection must parse it.
     */
    private String port;
    private String ip;
    /**
     * pub_id and login_uid are held next to user_id as separate ids; nothing in this class keeps
     * them in step.
     */
    private String pub_id;
    private String login_uid;
    private String pub_name;
    private String company_name;
    private String company_face;
    /**
     * Latitude and longitude are text as well; parsing them to numbers is left to callers, and
     * null means not set.
     */
    private String latitude;
    private String longitude;

    public String getUser_id() {
        return user_id;
    }

    /**
     * Setters store the argument as given; passing null clears the field.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public UserFace getUserFace() {
        return userFace;
    }

    public void setUserFace(UserFace userFace) {
        this.userFace = userFace;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPub_id() {
        return pub_id;
    }

    public void setPub_id(String pub_id) {
        this.pub_id = pub_id;
    }

    public String getLogin_uid() {
        return login_uid;
    }

    public void setLogin_uid(String login_uid) {
        this.login_uid = login_uid;
    }

    public String getPub_name() {
        return pub_name;
    }

    public void setPub_name(String pub_name) {
        this.pub_name = pub_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_face() {
        return company_face;
    }

    public void setCompany_face(String company_face) {
        this.company_face = company_face;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
