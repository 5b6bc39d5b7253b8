/*
 * One shared instance opens the default preferences on its first saveString and keeps them; after
 * clearPre the next getInstance makes a fresh instance, which opens them again.
 */
package com.renvenix.golo3.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Saves loose values (e.g. the seller's location after login) in the default preferences.
 * clearPre drops the shared instance, so the next use opens the preferences again.
 */
public class SharedPreference {

    private static SharedPreference instance;

    /**
     * Opened with the context of the first save; later contexts are not used.
     */
    private SharedPreferences preferences;

    public static synchronized SharedPreference getInstance() {
        if (instance == null) {
            instance = new SharedPreference();
        }
        return instance;
    }

    public static synchronized void clearPre() {
        instance = null;
    }

    public void saveString(Context context, String key, String value) {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        // commit writes before returning, so the value is stored when saveString ends.
        preferences.edit().putString(key, value).commit();
    }
}
