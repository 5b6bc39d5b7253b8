/*
 * Wraps one private preferences file behind a singleton keyed on the application context. It
 * offers typed get and put pairs and a store for serializable objects as Base64 text. Writes use
 * apply, so a value can be read at once while the disk write finishes in the background.
 */
package com.renvenix.framework.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The program's settings, one SharedPreferences file for all screens. get(key) gives "" for a
 * key that was never written.
 */
public class PreferencesManager {

    private static final String FILE_NAME = "settings";
    private static PreferencesManager instance;
    private final Context context;
    private final SharedPreferences preferences;

    private PreferencesManager(Context app) {
        context = app;
        preferences = app.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The settings of context's application (a new application gets its own). */
    public static synchronized PreferencesManager getInstance(Context context) {
        // Some contexts give no application context; in that case the given context is used as is.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Because the application context is compared, callers passing different activities of one
        // application still share one instance.
        if (instance == null || instance.context != app) {
            instance = new PreferencesManager(app);
        }
        return instance;
    }

    public String get(String key) {
        return preferences.getString(key, "");
    }

    public String get(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /**
     * As with SharedPreferences, asking for a type other than the one stored under the key throws
     * ClassCastException.
     */
    public int get(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public long get(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public boolean get(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** Keeps a serializable object (e.g. the logged-in User) under its class name. */
    public void put(Serializable value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            put(value.getClass().getName(), Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (IOException e) {
            // A field that cannot be serialized ends up here as an IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    /** The object of that class kept with put(Serializable), or null. */
    public Object get(Class<?> cls) {
        String text = get(cls.getName());
        // An absent key gives "" from get(key), hence null here.
        if (text.length() == 0) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
