/*
 * Holds one process-wide map from user id to face and name. getInstall builds the map lazily, and
 * rebuilds it empty when called with a different application context. With load set, getInstall
 * fills an empty map from both database lists; after that, putInfo adds entries or overwrites
 * them. Lookups for an unknown id give null.
 */
package com.renvenix.im.provider;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.im.db.GoloDBManager;
import com.renvenix.x431pro.module.golo.model.FriendInfo;
import com.renvenix.x431pro.module.golo.model.GoloBindInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Names and faces of the users one talks to, by user id: from the bound customers (list 2) and
 * friends (list 8) that GoloDBManager keeps, and from what callers put in.
 */
public class UserInfoCache {
    private static UserInfoCache install;
    private final Context context;
    /**
     * Each value is a two-element array {face, name}; getName reads index 1.
     */
    private final Map<String, String[]> users = new HashMap<String, String[]>();

    private UserInfoCache(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** With load, a cache that holds nothing yet is filled from both lists first. */
    public static synchronized UserInfoCache getInstall(Context context, boolean load) {
        // A new instance drops every cached entry, so after a context change the lists must be
        // loaded again.
        if (install == null || install.context != context.getApplicationContext()) {
            install = new UserInfoCache(context);
        }
        // Only an empty map is loaded, so later calls with load do not reread the database; while
        // both lists stay empty, each such call queries again.
        if (load && install.users.isEmpty()) {
            install.loadList(2);
            install.loadList(8);
        }
        return install;
    }

    public synchronized void putInfo(String userId, String face, String name) {
        // Null or empty ids are dropped; a repeated id keeps the last face and name given.
        if (!TextUtils.isEmpty(userId)) {
            users.put(userId, new String[] { face, name });
        }
    }

    /** The name of that user, or null when unknown. */
    public synchronized String getName(String userId) {
        String[] user = users.get(userId);
        return user == null ? null : user[1];
    }

    /** Takes the names of list 2 (bound customers) or 8 (friends) from the database. */
    public void loadList(int listType) {
        GoloDBManager db = GoloDBManager.getInstance(context);
        if (listType == 2) {
            for (GoloBindInfo info : db.getBindList()) {
                putInfo(info.getUser_id(), info.getFaceUrl(), info.getNick_name());
            }
        } else if (listType == 8) {
            for (FriendInfo info : db.getFriendList()) {
                putInfo(info.getUser_id(), info.getFaceUrl(), info.getNick_name());
            }
        }
    }
}
