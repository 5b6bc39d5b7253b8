/*
 * Stores the service URLs in config.db, a single-table SQLite database keyed by url_key. The one
 * instance is bound to the application context and is rebuilt if a different context arrives.
 * saveConfig swaps the whole table in one transaction, isUpdateConfig reports whether any row
 * exists, and getUrlByKey returns one value, which BaseAction turns into an error when it is
 * missing.
 */
package com.renvenix.x431pro.module.config;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renvenix.x431pro.module.config.model.ConfigUrl;

import java.util.List;

/**
 * The downloaded config: the URL of each web service by key (ConfigAsyncTask saves it, the actions
 * look their URLs up in it).
 */
public class ConfigDBManager {
    private static final String TABLE = "config_url";
    private static ConfigDBManager instance;

    private final Context context;
    private final SQLiteOpenHelper helper;

    private ConfigDBManager(Context context) {
        this.context = context;
        helper = new SQLiteOpenHelper(context, "config.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (url_key TEXT PRIMARY KEY, url_value TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized ConfigDBManager getInstance(Context context) {
        // Keeping the application context, where there is one, keeps the singleton from holding on
        // to an activity.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new ConfigDBManager(app);
        }
        return instance;
    }

    /** True while no config is saved, so that it must be downloaded. */
    public boolean isUpdateConfig() {
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE, null);
        try {
            // An empty table and an unreadable count both mean the config must still be
            // downloaded.
            return !cursor.moveToFirst() || cursor.getInt(0) == 0;
        } finally {
            cursor.close();
        }
    }

    /** Replaces the saved config with list; false when the list is empty or could not be saved. */
    public synchronized boolean saveConfig(List<ConfigUrl> list) {
        if (list == null || list.isEmpty()) {
            return false;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            // The delete runs inside the transaction, so a failed save rolls back and the previous
            // config stays.
            db.delete(TABLE, null, null);
            for (ConfigUrl url : list) {
                ContentValues values = new ContentValues();
                values.put("url_key", url.getKey());
                values.put("url_value", url.getValue());
                // A key repeated in the list keeps its last URL instead of breaking the primary
                // key.
                db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
            return true;
        } catch (RuntimeException e) {
            return false;
        } finally {
            db.endTransaction();
        }
    }

    /** The saved URL of key, or null. */
    public String getUrlByKey(String key) {
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[] { "url_value" },
                "url_key = ?", new String[] { key }, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
