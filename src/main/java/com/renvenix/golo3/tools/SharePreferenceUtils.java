/*
 * Reads and writes per-user settings in one SharedPreferences file. The settings are the device
 * serial number, car id, brand logo URL, unit choice, two dialog flags, a heading angle kept per
 * device, and the find-screen filters. The constructor used decides the file: one named after the
 * current user id, a fixed "user_info" file, or a file named after a given user id. getInstance
 * builds and caches one instance, bound to the user id current at its first call. Each setter that
 * writes uses commit(), which writes synchronously, so the value is on disk before the setter
 * returns.
 */
package com.renvenix.golo3.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvenix.golo3.config.ApplicationConfig;

public class SharePreferenceUtils {

    /**
     * Cached instance from getInstance; once created it keeps its file even if the current user id
     * later changes.
     */
    private static SharePreferenceUtils mSharePreferenceUtils;

    /**
     * Backing file, set by whichever constructor ran; every getter and setter below goes through
     * it.
     */
    SharedPreferences spInfo = null;

    /**
     * 根据当前userid 构造
     */
    public SharePreferenceUtils() {
        // Using the user id as the file name gives each user separate settings;
        // ApplicationConfig.context must already be set, since it is dereferenced here.
        spInfo = ApplicationConfig.context.getSharedPreferences(ApplicationConfig.getUserId(), Context.MODE_PRIVATE);
    }

    /**
     * 默认config
     */
    public SharePreferenceUtils(Context context) {
        spInfo = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    /**
     * 根据userid构造
     */
    public SharePreferenceUtils(Context context, String userid) {
        spInfo = context.getSharedPreferences(userid, Context.MODE_PRIVATE);
    }

    /**
     * Lazy: the first call fixes the file to the user id at that moment, and later calls return
     * the same object.
     */
    public static SharePreferenceUtils getInstance() {
        if (mSharePreferenceUtils == null) {
            mSharePreferenceUtils = new SharePreferenceUtils();
        }
        return mSharePreferenceUtils;
    }

    public void setSerialNo(String serialno) {
        SharedPreferences.Editor edit = spInfo.edit();
        edit.putString("serialno", serialno).commit();
    }

    public String getSerialNo() {
        // A null default lets callers tell a serial number never stored from one stored as an
        // empty string.
        return spInfo.getString("serialno", null);
    }

    /**
     * 车辆ID
     */
    public void setMineCarId(String mine_car_id) {
        spInfo.edit().putString("mine_car_id", mine_car_id).commit();
    }

    /**
     * 车辆Id
     */
    public String getMineCarId() {
        return spInfo.getString("mine_car_id", "");
    }

    /**
     * 品牌标示
     */
    public void setCarLogoUrl(String logo_url) {
        spInfo.edit().putString("logo_url", logo_url).commit();
    }

    /**
     * 品牌标示
     */
    public String getCarLogoUrl() {
        return spInfo.getString("logo_url", "");
    }

    public void setIsBelong(String belong) {
        spInfo.edit().putString("belong", belong).commit();
    }

    public String getIsBelong() {
        // Returns "0" until some value has been stored.
        return spInfo.getString("belong", "0");
    }

    /**
     * 单位
     */
    public void setUnitStandards(int type) {
        spInfo.edit().putInt("data_stream_unit", type).commit();
    }

    /**
     * 单位
     */
    public int getUnitStandards(int default_type) {
        // The caller's default is returned only while no unit has been stored.
        return spInfo.getInt("data_stream_unit", default_type);
    }

    /**
     * 单位，默认为0
     */
    public int getUnitStandards() {
        return getUnitStandards(0);
    }

    public void setRealtimeTrackDialogState(Boolean keys) {
        spInfo.edit().putBoolean("realtimetrackdiag", keys).commit();
    }

    public Boolean getRealtimeTrackDialogState() {
        return spInfo.getBoolean("realtimetrackdiag", false);
    }

    public void setShareTrackDialogState(Boolean keys) {
        spInfo.edit().putBoolean("sharetrackdiag", keys).commit();
    }

    public Boolean getShareTrackDialogState() {
        return spInfo.getBoolean("sharetrackdiag", false);
    }

    /**
     * 按设备序列号记录车头方向角.
     */
    public void setShareCarDirecAngle(String serialno, float dirangle) {
        // The angle is written only for a non-null serial number; otherwise nothing is written.
        if (serialno != null) {
            // The key is the serial number plus a suffix, so "ABC" gives "ABCcardirectangle" and
            // each device keeps its own angle.
            spInfo.edit().putFloat(serialno + "cardirectangle", dirangle)
                    .commit();
        }

    }

    public float getShareCarDirecAngle(String serialno) {
        // With a null serial the key becomes "nullcardirectangle", which the setter never writes,
        // so 0 is returned.
        return spInfo.getFloat(serialno + "cardirectangle", 0);
    }

    /**
     * 记录性别过滤结果
     */
    public void setFindFilterSex(int sex) {
        spInfo.edit().putInt("findFilterSex", sex).commit();
    }

    public int getFindFilterSex() {
        // When unset, the seller app defaults to 2 and any other app to 0; a stored value wins in
        // both cases.
        if (ApplicationConfig.APP_ID.equals(ApplicationConfig.SELLER_APP_ID)) {
            return spInfo.getInt("findFilterSex", 2);
        }
        return spInfo.getInt("findFilterSex", 0);
    }

    public void setFindFilterDis(int dis) {
        spInfo.edit().putInt("findFilterDis", dis).commit();
    }

    public int getFindFilterDis() {
        // Defaults to 10 while nothing has been stored.
        return spInfo.getInt("findFilterDis", 10);
    }

    /** 记录Tab Index */
    public void setFindTabIndex(int dis) {
        spInfo.edit().putInt("findTabIndex", dis).commit();
    }

    public int getFindTabIndex() {
        return spInfo.getInt("findTabIndex", 0);
    }
}
