/*
 * Process-wide static settings. setAppInfo must run before InterfaceTable is used, because that
 * table opens its database with the context stored here. The login calls set the user and token
 * that HttpParamsUtils reads for signed requests.
 */
package com.renvenix.golo3.config;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Properties;

/**
 * The golo modules' application settings: the context and resources, the app id read from
 * assets/app.properties at start-up, the config-service path, the file servers' base URLs and the
 * logged-in user's id and token.
 */
public class ApplicationConfig {

    /** The seller app; its login carries pub_info and its own login user id. */
    public static final String SELLER_APP_ID = "721";

    /**
     * The application context when one exists; InterfaceTable rebuilds its database helper
     * whenever this object changes.
     */
    public static Context context;
    public static Resources resouce;

    /** From the APP_ID key of app.properties. */
    public static String APP_ID = "121";

    /** The config service's URL; ConfigAsyncTask sets it for the chosen server. */
    public static String cur_path;

    /** Base URLs of the file (avatar) servers, filled from the config service. */
    public static String BASE_FILE_URL_SHENGZHEN;
    public static String BASE_FILE_URL_USA;

    private static String userId;
    private static String token;
    private static String sellerUserId;

    /**
     * Keeps the context and its resources and takes the app id from the properties (keeps the
     * default when the key is absent).
     */
    public static void setAppInfo(Context ctx, Properties properties) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        resouce = context.getResources();
        // Surrounding spaces are trimmed; when the key is absent, the current value stays.
        APP_ID = properties.getProperty("APP_ID", APP_ID).trim();
    }

    /** Sets or (with nulls) clears the logged-in user. */
    public static void initLoginUserBaseInfo(String user_id, String user_token) {
        userId = user_id;
        token = user_token;
        // A null id also forgets the seller login id, so it does not outlive the session.
        if (user_id == null) {
            sellerUserId = null;
        }
    }

    public static void initLoginUserIdForSeller(String login_uid) {
        sellerUserId = login_uid;
    }

    /** The logged-in user's id; in the seller app its login user id when the login gave one. */
    public static String getUserId() {
        // For example, with APP_ID "721" and a seller id "88" this returns "88"; with any other
        // APP_ID, or an empty seller id, it returns the plain user id.
        if (SELLER_APP_ID.equals(APP_ID) && !TextUtils.isEmpty(sellerUserId)) {
            return sellerUserId;
        }
        return userId;
    }

    public static String getToken() {
        return token;
    }
}
