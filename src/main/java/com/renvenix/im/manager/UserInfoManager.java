/*
 * Keeps the signed-in user's session. The login JSON received at sign-in is encrypted into the
 * default shared preferences, decrypted lazily on later reads, and split into cached "user" and
 * "xmpp" parts. From those parts a TechnicianInfo is built once per session; the build pushes the
 * user id and token into ApplicationConfig, hands the login to the messaging layer and fires
 * LOGIN_SUCCESSFUL. Getters prefer the built object and fall back to the raw user JSON, so they
 * answer even before the build. The profile setters update the built object, write the value into
 * the user JSON and re-save the whole login, while cleanToken drops all of it and fires
 * EXIT_SUCCESSFUL.
 */
package com.renvenix.im.manager;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.renvenix.golo3.config.ApplicationConfig;
import com.renvenix.golo3.tools.PropertyObservable;
import com.renvenix.golo3.tools.SharedPreference;
import com.renvenix.golo3.tools.SignatureTool;
import com.renvenix.golo3.tools.Singlton;
import com.renvenix.golo3.tools.StringUtils;
import com.renvenix.im.db.DBDaoManager;
import com.renvenix.im.db.GoloDBManager;
import com.renvenix.im.model.TechnicianInfo;
import com.renvenix.im.model.UserFace;

import message.business.MessageLoginManager;
import message.business.UnReadMsg;
import message.task.SharePreferenceMsgUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Observers hear about changes through fireEvent, inherited from PropertyObservable, using the
 * event codes declared near the end of the class.
 */
public class UserInfoManager extends PropertyObservable {

    /**
     * Preference key for the encrypted login JSON. cleanToken overwrites it with an empty string
     * rather than removing it, and getLoginInfo treats that as no login.
     */
    private static final String CONTENT = "login_content";
    /**
     * The login object, either as passed to setLoginUserInfo or as decrypted from preferences.
     * Once getLoginInfo has run, it holds the inner "data" object if the stored one was wrapped in
     * one. Its top level carries "token", "user" and "xmpp".
     */
    private JSONObject localLoginJson;
    private JSONObject userJson;
    private JSONObject xmppJson;
    /**
     * Built at most once per session by setUserInfo, and non-null until cleanToken or a failed
     * build. While it exists setUserInfo does nothing, so later changes must be written into it
     * directly.
     */
    private TechnicianInfo userInfo = null;
    private boolean isRegester;

    /**
     * Fetches the default preferences of the application context on each call. The login content,
     * "showFace" and "userName" all live in that one store.
     */
    public SharedPreferences getLoginInfoPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(ApplicationConfig.context);
    }

    /**
     * 检测是否已登录
     */
    public Boolean checkIsLogin() {
        // Needs a top-level token, a user id and a successful build of the user. setUserInfo reads
        // the token with getString, so a missing token also makes the build throw; that is caught
        // here and reported as not logged in. If no user is built yet, a call here builds it from
        // the stored login and fires LOGIN_SUCCESSFUL; later calls only re-check.
        boolean isLogin = true;
        JSONObject userJson = getLoginUser();
        if (userJson != null) {
            // getLoginUser read through getLoginInfo, so the login object is loaded whenever a
            // user JSON was found.
            if (localLoginJson.has("token") && !localLoginJson.isNull("token")) {
                // token存在
            } else {
                // token不存在
                isLogin = false;
            }

            if (userJson.has("user_id") && !userJson.isNull("user_id")) {
                // user_id存在
            } else {
                // user_id不存在
                isLogin = false;
            }

            try {
                setUserInfo(userJson, true);
            } catch (JSONException e) {
                e.printStackTrace();
                isLogin = false;
            }
        } else {

            isLogin = false;
        }
        return isLogin;
    }

    /**
     * Builds the TechnicianInfo from the user JSON, the top-level token and the xmpp part, then
     * publishes the session. It runs only when no user is built, so a second call, including the
     * one each profile change makes through saveNewJsonObject, returns at once. "user_id" and
     * "token" are read with getString and make the whole call throw if absent; most other keys are
     * checked with has first.
     */
    private synchronized void setUserInfo(JSONObject userJson, boolean isFire) throws JSONException {
        if (userInfo == null) {
            userInfo = new TechnicianInfo();
            try {

            userInfo.setUser_id(userJson.getString("user_id"));
            userInfo.setToken(localLoginJson.getString("token"));
            if (userJson.has("user_name")) {
                userInfo.setUser_name(userJson.getString("user_name"));
            }
            if (userJson.has("nick_name")) {
                userInfo.setNick_name(userJson.getString("nick_name"));
            }
            if (userJson.has("mobile")) {
                userInfo.setMobile(userJson.getString("mobile"));
            }
            if (userJson.has("email")) {
                userInfo.setEmail(userJson.getString("email"));
            }
            if (userJson.has("country")) {
                userInfo.setCountry(userJson.getString("country"));
            }
            if (userJson.has("province")) {
                userInfo.setProvince(userJson.getString("province"));
            }
            if (userJson.has("city")) {
                userInfo.setCity(userJson.getString("city"));
            }

            UserFace userFace = new UserFace();

            if (userJson.has("face_url")) {
                userFace.setFace_url(userJson.getString("face_url"));
                // The face URL is also kept under "showFace" in preferences, which getShowFace
                // returns and which cleanToken leaves in place.
                getLoginInfoPreferences().edit().putString("showFace", userFace.getFace_url())
                        .commit();
            }
            if (userJson.has("thumb_url")) {
                userFace.setThumb_url(userJson.getString("thumb_url"));
            }
            if (userJson.has("portrait_url")) {
                userFace.setPortrait_url(userJson.getString("portrait_url"));
            }

            if (userJson.has("roles")) {
                // "roles" may be any JSON value, and its text form is stored: an array such as
                // [1,2] is kept as the string "[1,2]".
                this.userInfo.setRole(userJson.get("roles").toString());
            }
            userInfo.setUserFace(userFace);

            // If the login has an "xmpp" object, all three connection keys must be present, or the
            // build fails and the user is reset.
            JSONObject xmppJSON = getLoginXmpp();
            if (xmppJSON != null) {
                userInfo.setDomain(xmppJSON.getString("domain"));
                userInfo.setPort(xmppJSON.getString("port"));
                userInfo.setIp(xmppJSON.getString("ip"));
            }

            // Extra fields depend on the app id. For "141" the three technician keys are optional.
            // For "721" the "pub_info" object is required, since getJSONObject throws when it is
            // missing, and its fields are copied into the user.
            if (ApplicationConfig.APP_ID.equals("141")) {
                if (userJson.has("tech_level")) {
                    this.userInfo.setRepair_level(userJson.getString("tech_level"));
                }
                if (userJson.has("twork")) {
                    this.userInfo.setRepair_type(userJson.getString("twork"));
                }
                if (userJson.has("tage")) {
                    this.userInfo.setWork_time(userJson.getString("tage"));
                }
            } else if (ApplicationConfig.APP_ID.equals("721")) {
                JSONObject infoObj = userJson.getJSONObject("pub_info");
                if (infoObj != null) {
                    if (infoObj.has("id")) {
                        userInfo.setPub_id(infoObj.getString("id"));
                    }
                    if (infoObj.has("login_uid")) {
                        userInfo.setLogin_uid(infoObj.getString("login_uid"));
                    }
                    if (infoObj.has("pub_name")) {
                        userInfo.setPub_name(infoObj.getString("pub_name"));
                    }
                    if (infoObj.has("company_name")) {
                        userInfo.setCompany_name(infoObj.getString("company_name"));
                    }
                    if (infoObj.has("company_name")) {
                        userInfo.setCompany_name(infoObj.getString("company_name"));
                    }
                    if (infoObj.has("company_face")) {
                        userInfo.setCompany_face(infoObj.getString("company_face"));
                    }
                    if (infoObj.has("latitude")) {
                        String latitude = infoObj.getString("latitude");
                        userInfo.setLatitude(latitude);
                        // Coordinates and the seller's province, city, address and city code are
                        // also written through SharedPreference under their own keys, apart from
                        // the user's own province and city fields.
                        SharedPreference.getInstance().saveString(ApplicationConfig.context,
                                "latitude", latitude);
                    }
                    if (infoObj.has("longitude")) {
                        String longitude = infoObj.getString("longitude");
                        userInfo.setLongitude(longitude);
                        SharedPreference.getInstance().saveString(ApplicationConfig.context,
                                "longitude", longitude);
                    }

                    if (infoObj.has("province")) {
                        String province = infoObj.getString("province");
                        SharedPreference.getInstance().saveString(ApplicationConfig.context,
                                "sellerprovince", province);
                    }

                    if (infoObj.has("city")) {
                        String city = infoObj.getString("city");
                        SharedPreference.getInstance().saveString(ApplicationConfig.context,
                                "sellercity", city);
                    }

                    if (infoObj.has("address")) {
                        String address = infoObj.getString("address");
                        SharedPreference.getInstance().saveString(ApplicationConfig.context,
                                "selleraddress", address);
                    }

                    if (infoObj.has("city_code")) {
                        String city_code = infoObj.getString("city_code");
                        SharedPreference.getInstance().saveString(ApplicationConfig.context,
                                "sellercity_code", city_code);
                    }

                }

            }

            } catch (JSONException e) {
                // A build that stops midway leaves no user behind.
                userInfo = null;
                throw e;
            }

            // Reached only after a complete build: the ids go to ApplicationConfig, the raw login
            // goes to the messaging layer, unread counts are initialised and observers are told.
            // For app ids other than "721" this build sets no login_uid.
            ApplicationConfig.initLoginUserBaseInfo(userInfo.getUser_id(), userInfo.getToken());
            ApplicationConfig.initLoginUserIdForSeller(userInfo.getLogin_uid());

            MessageLoginManager.saveLoginInfo(localLoginJson.toString());

            Singlton.getInstance(UnReadMsg.class).init();

            SharedPreference.clearPre();

            // The seller app gets two LOGIN_SUCCESSFUL events: first one carrying "isLoadData",
            // then the plain one that every app gets.
            if (ApplicationConfig.APP_ID.equals(ApplicationConfig.SELLER_APP_ID)) {
                fireEvent(LOGIN_SUCCESSFUL, new Object[] {
                        "isLoadData"
                });
            }

            fireEvent(LOGIN_SUCCESSFUL);
        }
    }

    /**
     * Returns the login object, decrypting it from preferences with KEY on first use. A missing or
     * empty stored value, or one that fails to decrypt or parse, gives null and leaves the field
     * null, so the next call tries again.
     */
    private JSONObject getLoginInfo() {
        if (localLoginJson == null) {
            if (getLoginInfoPreferences().contains(CONTENT)) {
                String userContent = getLoginInfoPreferences().getString(CONTENT, "");
                if (!TextUtils.isEmpty(userContent)) {
                    try {
                        localLoginJson = new JSONObject(SignatureTool.decryptString(KEY, userContent));
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }
            }
        }

        // Unwraps a login shaped {"data":{...}} in place, so the field itself becomes the inner
        // object and later readers see "user", "xmpp" and "token" at its top. If "data" is not an
        // object, the outer one is kept.
        if (localLoginJson != null && localLoginJson.has("data")) {
            try {
                localLoginJson = localLoginJson.getJSONObject("data");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return localLoginJson;
    }

    private JSONObject getLoginUser() {
        // Cached after the first successful read, until a new login or cleanToken; lookups in
        // between keep reading and mutating this same object.
        if (userJson == null) {
            JSONObject localLoginJson = getLoginInfo();
            // A login without a "user" object leaves the cache null, so the next call looks again.
            if (localLoginJson != null && localLoginJson.has("user")) {
                try {
                    userJson = localLoginJson.getJSONObject("user");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return userJson;
    }

    /**
     * Same caching as getLoginUser, for the "xmpp" part; null when the login has none.
     */
    private JSONObject getLoginXmpp() {
        if (xmppJson == null) {
            JSONObject localLoginJson = getLoginInfo();
            if (localLoginJson != null && localLoginJson.has("xmpp")) {
                try {
                    xmppJson = localLoginJson.getJSONObject("xmpp");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return xmppJson;
    }

    /**
     * 保存登录成功信息
     */
    public void setLoginUserInfo(JSONObject loginInfo) {
        // Replaces the session's login: the object is kept in memory and saved encrypted, then the
        // user is built from it. Every exception, including a failed build, is swallowed, so
        // callers cannot tell whether the build happened. A null argument changes nothing.
        String userInfoContent;
        if (loginInfo != null) {
            try {
                localLoginJson = loginInfo;
                // A new login: the user and xmpp parts are read from it, not from the last one.
                userJson = null;
                xmppJson = null;
                userInfoContent = SignatureTool.encryptString(KEY, loginInfo.toString());
                getLoginInfoPreferences().edit().putString(CONTENT, userInfoContent).commit();
                JSONObject userJson = getLoginUser();
                // With a user already built, this builds nothing, so the new login is stored but
                // the built user and the ApplicationConfig ids stay as they were until cleanToken.
                setUserInfo(userJson, false);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Reads a string field of the cached user JSON. Gives null when there is no user, the key is
     * absent, or the value cannot be read as a string.
     */
    private String getValue(String key) {
        JSONObject loginJson = getLoginUser();
        if (loginJson != null) {
            if (loginJson.has(key)) {
                try {
                    return loginJson.getString(key);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Prefers the built user and falls back to the raw user JSON, so an id is available once a
     * login is stored, even before checkIsLogin has built the user. An empty id comes back as
     * null, never as "".
     */
    public String getUserId() {
        String userId = null;
        if (userInfo != null && !StringUtils.isEmpty(userInfo.getUser_id())) {
            userId = userInfo.getUser_id();
        } else {
            userId = getValue("user_id");
            if (TextUtils.isEmpty(userId)) {
                userId = null;
            }
        }
        return userId;
    }

    public String getToken() {
        // Answers only when there is a user id. The token comes from the built user or, before the
        // build, from the top-level "token" of the login; optString with a null fallback gives
        // null when the key is absent.
        String userId = getUserId();
        if (!TextUtils.isEmpty(userId)) {
            if (userInfo != null && !StringUtils.isEmpty(userInfo.getToken())) {
                return userInfo.getToken();
            }
            // The token is kept at the top of the login object, beside the user.
            String tk = getLoginInfo() == null ? null : getLoginInfo().optString("token", null);
            if (!TextUtils.isEmpty(tk)) {
                return tk;
            }
        }
        return null;
    }

    /**
     * The profile getters below follow the same order: no user id gives null, then a non-empty
     * built value wins, else the JSON value is used with empty turned into null.
     */
    public String getUsername() {
        String userId = getUserId();
        if (!TextUtils.isEmpty(userId)) {
            if (userInfo != null && !StringUtils.isEmpty(userInfo.getUser_name())) {
                return userInfo.getUser_name();
            } else {
                String user = getValue("user_name");
                if (!TextUtils.isEmpty(user)) {
                    return user;
                }
            }
        }
        return null;
    }

    public String getNickname() {
        String userId = getUserId();
        if (!TextUtils.isEmpty(userId)) {
            if (userInfo != null && !StringUtils.isEmpty(userInfo.getNick_name())) {
                return userInfo.getNick_name();
            } else {
                String col = getValue("nick_name");
                if (!TextUtils.isEmpty(col)) {
                    return col;
                }
            }
        }
        return null;
    }

    public String getSignature() {
        String userId = getUserId();
        if (!TextUtils.isEmpty(userId)) {
            if (userInfo != null && !StringUtils.isEmpty(userInfo.getSignature())) {
                return userInfo.getSignature();
            } else {
                String col = getValue("signature");
                if (!TextUtils.isEmpty(col)) {
                    return col;
                }
            }
        }
        return null;
    }

    /**
     * With a user id, an empty or missing "roles" in the JSON gives "0" rather than null, so a
     * logged-in user always gets a role string.
     */
    public String getRole() {
        String userId = getUserId();
        if (userId != null) {
            if (userInfo != null && !StringUtils.isEmpty(userInfo.getRole())) {
                return userInfo.getRole();
            } else {
                String role = getValue("roles");
                if (TextUtils.isEmpty(role)) {
                    return "0";
                } else {
                    return role;
                }
            }
        }
        return null;
    }

    public String getMobile() {
        String userId = getUserId();
        if (!TextUtils.isEmpty(userId)) {
            if (userInfo != null && !StringUtils.isEmpty(userInfo.getMobile())) {
                return userInfo.getMobile();
            } else {
                String col = getValue("mobile");
                if (!TextUtils.isEmpty(col)) {
                    return col;
                }
            }
        }
        return null;
    }

    /**
     * Country, province and city test the built value for null only. An empty string held there,
     * as setRegion stores for a null argument, is returned as "" instead of falling back to the
     * JSON.
     */
    public String getCountry() {
        String userId = getUserId();
        if (!TextUtils.isEmpty(userId)) {
            if (userInfo != null && userInfo.getCountry() != null) {
                return userInfo.getCountry();
            } else {
                String col = getValue("country");
                if (!TextUtils.isEmpty(col)) {
                    return col;
                }
            }
        }

        return null;
    }

    public String getProvince() {
        String userId = getUserId();
        if (!TextUtils.isEmpty(userId)) {
            if (userInfo != null && userInfo.getProvince() != null) {
                return userInfo.getProvince();
            } else {
                String col = getValue("province");
                if (!TextUtils.isEmpty(col)) {
                    return col;
                }
            }
        }
        return null;
    }

    public String getCity() {
        String userId = getUserId();
        if (!TextUtils.isEmpty(userId)) {
            if (userInfo != null && userInfo.getCity() != null) {
                return userInfo.getCity();
            } else {
                String col = getValue("city");
                if (!TextUtils.isEmpty(col)) {
                    return col;
                }
            }
        }
        return null;
    }

    /**
     * Needs a built user with a face object. Type 1 gives face_url. Types 2 and 3 give the
     * thumbnail or portrait, falling back first to the JSON value and then to the JSON face_url:
     * with an empty thumb in memory and no "thumb_url" in the JSON, type 2 returns the JSON
     * "face_url". Any other type gives null.
     */
    public String getUserFace(int type) {
        if (userInfo != null && getUserId() != null && userInfo.getUserFace() != null) {
            switch (type) {
                case 1:
                    return !StringUtils.isEmpty(userInfo.getUserFace().getFace_url()) ? userInfo
                            .getUserFace().getFace_url() : getValue("face_url");
                case 2:
                    return !StringUtils.isEmpty(userInfo.getUserFace().getThumb_url()) ? userInfo
                            .getUserFace().getThumb_url()
                            : !TextUtils.isEmpty(getValue("thumb_url")) ? getValue("thumb_url")
                                    : getValue("face_url");
                case 3:
                    return !StringUtils.isEmpty(userInfo.getUserFace().getPortrait_url()) ? userInfo
                            .getUserFace().getPortrait_url()
                            : !TextUtils.isEmpty(getValue("portrait_url")) ? getValue("portrait_url")
                                    : getValue("face_url");
            }
        }
        return null;
    }

    /**
     * Persists one changed user field by rebuilding the login with "xmpp", "user" and "token" at
     * the top level and passing it to setLoginUserInfo, which re-encrypts and stores it. That call
     * does not rebuild the built user, which is why each setter updates it itself.
     */
    private void saveNewJsonObject(String key, String value) {
        JSONObject object = new JSONObject();
        try {
            // With no xmpp part, org.json treats a null value as removal, so the saved login then
            // has no "xmpp" key.
            object.put("xmpp", getLoginXmpp());
            // getLoginUser returns the cached object, so put changes it in place. A null value
            // removes the key, so setMobile(null) drops "mobile" from the stored user.
            object.put("user", getLoginUser().put(key, value));
            // The token is read from the current login here, before setLoginUserInfo replaces it
            // with this new object.
            object.put("token", getToken());
            try {
                setLoginUserInfo(object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setUser_name(String user_name) {
        String userId = getUserId();
        // Setters do nothing without a user id. Otherwise they update the built user in memory
        // and persist the change.
        if (userId != null) {
            if (userInfo != null) {
                userInfo.setUser_name(user_name);
            }
            saveNewJsonObject("user_name", user_name);
        }
    }

    public void setNick_name(String nick_name) {
        String userId = getUserId();
        if (userId != null) {
            if (userInfo != null) {
                userInfo.setNick_name(nick_name);
            }
            saveNewJsonObject("nick_name", nick_name);
        }
    }

    public void setRole(String role) {
        String userId = getUserId();
        if (userId != null) {
            if (userInfo != null) {
                userInfo.setRole(role);
            }
            saveNewJsonObject("roles", role);
        }
    }

    public void setSignature(String signature) {
        String userId = getUserId();
        if (userId != null) {
            if (userInfo != null) {
                userInfo.setSignature(signature);
            }
            saveNewJsonObject("signature", signature);
        }
    }

    public void setMobile(String mobile) {
        String userId = getUserId();
        if (userId != null) {
            if (userInfo != null) {
                userInfo.setMobile(mobile);
            }
            saveNewJsonObject("mobile", mobile);
        }
    }

    public void setEmail(String email) {
        String userId = getUserId();
        if (userId != null) {
            if (userInfo != null) {
                userInfo.setEmail(email);
            }
            saveNewJsonObject("email", email);
        }
    }

    /**
     * Unlike the other getters, this one does not require a user id. It prefers the built email,
     * then the JSON "email", with empty turned into null.
     */
    public String getEmail() {
        String userId = null;
        if (userInfo != null && !StringUtils.isEmpty(userInfo.getEmail())) {
            userId = userInfo.getEmail();
        } else {
            userId = getValue("email");
            if (TextUtils.isEmpty(userId)) {
                userId = null;
            }
        }
        return userId;
    }

    /**
     * Null parts are saved as empty strings, both in the JSON and in the built user. Each of the
     * three saves re-encrypts and writes the whole login again.
     */
    public void setRegion(String country, String province, String city) {
        SharedPreferences.Editor editor = getLoginInfoPreferences().edit();
        if (getUserId() == null) {
            return;
        }
        saveNewJsonObject("country", country == null ? "" : country);
        saveNewJsonObject("province", province == null ? "" : province);
        saveNewJsonObject("city", city == null ? "" : city);
        if (userInfo != null) {
            userInfo.setCountry(country == null ? "" : country);
            userInfo.setProvince(province == null ? "" : province);
            userInfo.setCity(city == null ? "" : city);
        }
        editor.commit();
    }

    /**
     * Only non-empty URLs are written into the JSON, so an empty one leaves the previously stored
     * value there, while the built user takes the new face object whole; getUserFace then falls
     * back to that stored value for types 2 and 3. The face must not be null. Observers get
     * BASE_USERINFO_CHANGED.
     */
    public void setUserFace(UserFace userFace) {
        String userId = getUserId();
        if (userId != null) {
            if (!StringUtils.isEmpty(userFace.getFace_url())) {
                saveNewJsonObject("face_url", userFace.getFace_url());
            }
            if (!StringUtils.isEmpty(userFace.getThumb_url())) {
                saveNewJsonObject("thumb_url", userFace.getThumb_url());
            }
            if (!StringUtils.isEmpty(userFace.getPortrait_url())) {
                saveNewJsonObject("portrait_url", userFace.getPortrait_url());
            }
            if (userInfo != null) {
                userInfo.setUserFace(userFace);
            }

            getLoginInfoPreferences().edit().putString("showFace", userFace.getFace_url()).commit();

            fireEvent(BASE_USERINFO_CHANGED);
        }
    }

    /**
     * The technician setters store under the JSON keys that setUserInfo reads for app id "141":
     * repair level as "tech_level", work time as "tage", repair type as "twork".
     */
    public void setRepair_level(String repair_level) {
        String userId = getUserId();
        if (userId != null) {
            if (userInfo != null) {
                userInfo.setRepair_level(repair_level);
            }
            saveNewJsonObject("tech_level", repair_level);
        }
    }

    public void setWork_time(String work_time) {
        String userId = getUserId();
        if (userId != null) {
            if (userInfo != null) {
                userInfo.setWork_time(work_time);
            }
            saveNewJsonObject("tage", work_time);
        }
    }

    public void setRepair_type(String repair_type) {
        String userId = getUserId();
        if (userId != null) {
            if (userInfo != null) {
                userInfo.setRepair_type(repair_type);
            }
            saveNewJsonObject("twork", repair_type);
        }
    }

    public String getTech_level() {
        String userId = getUserId();
        if (!TextUtils.isEmpty(userId)) {
            if (userInfo != null && !StringUtils.isEmpty(userInfo.getRepair_level())) {
                return userInfo.getRepair_level();
            } else {
                String username = getValue("tech_level");
                if (!TextUtils.isEmpty(username)) {
                    return username;
                }
            }
        }
        return null;
    }

    public String getWork_time() {
        String userId = getUserId();
        if (!TextUtils.isEmpty(userId)) {
            if (userInfo != null && !StringUtils.isEmpty(userInfo.getWork_time())) {
                return userInfo.getWork_time();
            } else {
                String username = getValue("tage");
                if (!TextUtils.isEmpty(username)) {
                    return username;
                }
            }
        }
        return null;
    }

    public String getRepair_type() {
        String userId = getUserId();
        if (!TextUtils.isEmpty(userId)) {
            if (userInfo != null && !StringUtils.isEmpty(userInfo.getRepair_type())) {
                return userInfo.getRepair_type();
            } else {
                String username = getValue("twork");
                if (!TextUtils.isEmpty(username)) {
                    return username;
                }
            }
        }
        return null;
    }

    /**
     * Ends the session. The ApplicationConfig ids are cleared only if a user had been built, the
     * caches are dropped so the next read starts from preferences, and the chat, database and
     * message stores are released. EXIT_SUCCESSFUL is fired on every call, even with no session.
     */
    public void cleanToken() {
        if (userInfo != null) {
            ApplicationConfig.initLoginUserBaseInfo(null, null);
            userInfo = null;
        }
        localLoginJson = null;
        userJson = null;
        xmppJson = null;
        // The chats and settings are the user's own: the next user opens theirs.
        ChatManager.release();
        GoloDBManager.instance = null;
        DBDaoManager.release();
        SharePreferenceMsgUtils.release();
        // getLoginInfo skips empty content, so after this checkIsLogin returns false and the
        // getters return null.
        getLoginInfoPreferences().edit().putString(CONTENT, "").commit();

        fireEvent(EXIT_SUCCESSFUL);
    }

    /**
     * Returns null without a user id. It can also return null with one, when a login is stored but
     * not yet built.
     */
    public TechnicianInfo getUserInfo() {
        String userId = getUserId();
        if (StringUtils.isEmpty(userId)) {
            return null;
        }
        return userInfo;
    }

    /**
     * Returns the account name saved by setShowAccount, which is kept apart from the login and not
     * cleared by cleanToken; "" when none.
     */
    public String getShowAcount() {
        return getLoginInfoPreferences().getString("userName", "");
    }

    public String getShowFace() {
        return getLoginInfoPreferences().getString("showFace", "");
    }

    /**
     * An empty or null account is ignored, so the last saved account stays.
     */
    public void setShowAccount(String account) {
        if (!TextUtils.isEmpty(account)) {
            getLoginInfoPreferences().edit().putString("userName", account).commit();
        }
    }

    /**
     * In-memory flag only; it is not saved and not reset by cleanToken.
     */
    public boolean isRegester() {
        return isRegester;
    }

    public void setRegester(boolean isRegester) {
        this.isRegester = isRegester;
    }

    /**
     * Passed to SignatureTool both for the encryption in setLoginUserInfo and for the decryption
     * in getLoginInfo.
     */
    public static String KEY = "com.renvenix.golo3";
    /**
     * Event codes passed to fireEvent: BASE_USERINFO_CHANGED from setUserFace, LOGIN_SUCCESSFUL
     * after a build, EXIT_SUCCESSFUL from cleanToken.
     */
    public static final int BASE_USERINFO_CHANGED = 1;
    public static final int LOGIN_SUCCESSFUL = 2;
    public static final int EXIT_SUCCESSFUL = 3;

    /**
     * Needs no user id. It prefers the built pub id, else reads "id" from the user JSON's
     * "pub_info"; a missing "pub_info" or id gives null.
     */
    public String getPubId() {
        String userId = null;

        if (userInfo != null && !StringUtils.isEmpty(userInfo.getPub_id())) {
            userId = userInfo.getPub_id();
        } else {
            JSONObject loginJson = getLoginUser();
            if (loginJson == null) {
                return null;
            }
            try {
                userId = loginJson.getJSONObject("pub_info").getString("id");
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            if (TextUtils.isEmpty(userId)) {
                userId = null;
            }
        }
        return userId;
    }

    /**
     * Answers only with both a user id and a pub id. A missing "pub_name" leaves col empty, which
     * gives null.
     */
    public String getPubname() {
        String userId = getUserId();
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(getPubId())) {
            String col = "";
            if (userInfo != null && !StringUtils.isEmpty(userInfo.getPub_name())) {
                return userInfo.getPub_name();
            } else {
                JSONObject loginJson = getLoginUser();
                if (loginJson == null) {
                    return null;
                }
                try {
                    col = loginJson.getJSONObject("pub_info").getString("pub_name");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(col)) {
                    return col;
                }
            }
        }
        return null;
    }

    /**
     * Same lookup as getPubname, for "company_face" inside "pub_info".
     */
    public String getCompanyface() {
        String userId = getUserId();
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(getPubId())) {
            String col = "";
            if (userInfo != null && !StringUtils.isEmpty(userInfo.getCompany_face())) {
                return userInfo.getCompany_face();
            } else {
                JSONObject loginJson = getLoginUser();
                if (loginJson == null) {
                    return null;
                }
                try {
                    col = loginJson.getJSONObject("pub_info").getString("company_face");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(col)) {
                    return col;
                }
            }
        }
        return null;
    }
}
