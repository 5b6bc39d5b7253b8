/*
 * Keeps one connector's user name, password and registered flag in preferences, under keys built
 * from its serial number. The constructor loads them, the setters change only the fields, and sava
 * writes all three back.
 */
package com.renvenix.x431pro.module.rtu;

import android.content.Context;

import com.renvenix.framework.common.PreferencesManager;

/**
 * Registration and login of one connector, by its serial number: the user name and password it
 * was activated with and whether it is registered. Read when made; sava stores the values set.
 */
public class RegisterAndLoadInfomation {
    private final Context mContext;
    private final String serialNo;
    private String userName;
    private String passWord;
    private boolean registed;

    public RegisterAndLoadInfomation(Context context, String serialNo) {
        mContext = context;
        this.serialNo = serialNo;
        PreferencesManager pm = PreferencesManager.getInstance(context);
        userName = pm.get(key("userName"), "");
        passWord = pm.get(key("passWord"), "");
        registed = pm.get(key("registed"), false);
    }

    /**
     * For serial 98 and name userName the key is "rtu_98_userName", so each connector keeps its
     * own values.
     */
    private String key(String name) {
        return "rtu_" + serialNo + "_" + name;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setRegisted(boolean registed) {
        this.registed = registed;
    }

    public boolean isRegisted() {
        return registed;
    }

    /**
     * Until sava runs, set values live only in this object; a new instance would read the old
     * stored ones.
     */
    public void sava() {
        PreferencesManager pm = PreferencesManager.getInstance(mContext);
        pm.put(key("userName"), userName);
        pm.put(key("passWord"), passWord);
        pm.put(key("registed"), registed);
    }
}
