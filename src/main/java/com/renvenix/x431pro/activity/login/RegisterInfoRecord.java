/*
 * Keeps one shared-preferences file, register_info, with the user name as the key and the password
 * as the value.
 */
package com.renvenix.x431pro.activity.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvenix.golo3.config.ApplicationConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The accounts registered on this tablet: user name to password, which the login dialog offers on
 * Chinese platforms.
 */
public class RegisterInfoRecord {
    private final SharedPreferences record;

    public RegisterInfoRecord() {
        record = ApplicationConfig.context.getSharedPreferences("register_info", Context.MODE_PRIVATE);
    }

    public void save(String username, String password) {
        // A repeated user name overwrites the earlier password, and commit writes the change
        // synchronously.
        record.edit().putString(username, password).commit();
    }

    public HashMap<String, String> getUsernamePassword() {
        HashMap<String, String> usernamePassword = new HashMap<String, String>();
        for (Map.Entry<String, ?> entry : record.getAll().entrySet()) {
            // String.valueOf turns any non-string value into its text; the map is a fresh copy, so
            // edits to it are not saved.
            usernamePassword.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return usernamePassword;
    }
}
