/*
 * Keeps key and value strings in a SQLite table in golo_interface.db, through one static helper
 * opened lazily from ApplicationConfig.context. insertArray writes a whole list in one
 * transaction, searchValue4Key reads one value and deleteTable empties the table. Each of them
 * first rebuilds the helper if the context has changed.
 */
package com.renvenix.golo3.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renvenix.golo3.config.ApplicationConfig;

import java.util.List;

import org.json.JSONObject;

/**
 * The interface table: the service URLs of the golo modules by key, in the database of
 * ApplicationConfig.context.
 */
public class InterfaceTable {
	private static final String TABLE = "interface_url";
	private static Helper helper;
	/**
	 * The context the helper was made with, compared by identity in db().
	 */
	private static Context helperContext;

	private static class Helper extends SQLiteOpenHelper {
		Helper(Context context) {
			super(context, "golo_interface.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// url_key is the primary key, so each key holds at most one value.
			db.execSQL("CREATE TABLE " + TABLE + " (url_key TEXT PRIMARY KEY, url_value TEXT)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	private static synchronized SQLiteDatabase db() {
		// A new helper is made whenever ApplicationConfig.context is a different object, so
		// setAppInfo must run first; the method is synchronized so two threads cannot build two
		// helpers.
		if (helper == null || helperContext != ApplicationConfig.context) {
			helperContext = ApplicationConfig.context;
			helper = new Helper(helperContext);
		}
		return helper.getWritableDatabase();
	}

	public void deleteTable() {
		// Removes every row but keeps the table.
		db().delete(TABLE, null, null);
	}

	/** Stores each {"key","value"} object, in one transaction; a later one wins for the same key. */
	public void insertArray(List<JSONObject> array) {
		SQLiteDatabase db = db();
		db.beginTransaction();
		try {
			for (JSONObject json : array) {
				ContentValues values = new ContentValues();
				// A missing "key" or "value" is stored as the empty string, which InterfaceDao
				// treats as missing.
				values.put("url_key", json.optString("key"));
				values.put("url_value", json.optString("value"));
				// Replaces any existing row with the same key. If an exception escapes, the
				// transaction ends without the success mark and none of the rows are kept.
				db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/** The value stored for key, or null. */
	public String searchValue4Key(String key) {
		Cursor cursor = db().query(TABLE, new String[] { "url_value" }, "url_key = ?",
				new String[] { key }, null, null, null);
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}
}
