/*
 * Sets up the greenDAO schema for the six tables. Static helpers create or drop each table, and
 * the constructor registers each DAO class so sessions can be built from its config map. The
 * OpenHelper subclasses create tables on first open, and DevOpenHelper drops and recreates them
 * all on an upgrade.
 */
package com.renvenix.im.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 27): knows all DAOs.
*/ 
public class GoloDaoMaster extends AbstractDaoMaster {
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on existing databases, which with
	 * DevOpenHelper wipes every table.
	 */
	public final static int SCHEMA_VERSION = 27;

	/** Creates underlying database table using DAOs. */
	public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
		GoloBindInfoDao.createTable(db, ifNotExists);
		GoloAttentionInfoDao.createTable(db, ifNotExists);
		MessageDao.createTable(db, ifNotExists);
		GoloRemoteOrderInfoDao.createTable(db, ifNotExists);
		FriendInfoDao.createTable(db, ifNotExists);
		VerificationInfoDao.createTable(db, ifNotExists);
	}
	
	/** Drops underlying database table using DAOs. */
	public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
		GoloBindInfoDao.dropTable(db, ifExists);
		GoloAttentionInfoDao.dropTable(db, ifExists);
		MessageDao.dropTable(db, ifExists);
		GoloRemoteOrderInfoDao.dropTable(db, ifExists);
		FriendInfoDao.dropTable(db, ifExists);
		VerificationInfoDao.dropTable(db, ifExists);
	}
	
	/**
	 * Each registered class gets a DaoConfig in daoConfigMap; GoloDaoSession clones its configs
	 * from this map, so a DAO class not registered here has no config to clone.
	 */
	public GoloDaoMaster(SQLiteDatabase db) {
		super(db, SCHEMA_VERSION);
		
		registerDaoClass(GoloBindInfoDao.class);
		registerDaoClass(GoloAttentionInfoDao.class);
		registerDaoClass(MessageDao.class);
		registerDaoClass(GoloRemoteOrderInfoDao.class);
		registerDaoClass(FriendInfoDao.class);
		registerDaoClass(VerificationInfoDao.class);
	}
		
	
	
	/**
	 * Session scope means the same row loaded twice through one session yields the same Java
	 * object.
	 */
	public GoloDaoSession newSession() {
		return new GoloDaoSession(db, IdentityScopeType.Session, daoConfigMap);
	}

	public GoloDaoSession newSession(IdentityScopeType type) {
		return new GoloDaoSession(db, type, daoConfigMap);
	}
	
	/**
	 * Calls {@link #createAllTables(SQLiteDatabase, boolean)} in {@link #onCreate(SQLiteDatabase)} 
	 */
	public static abstract class OpenHelper extends SQLiteOpenHelper {

		public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory, SCHEMA_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
			// false creates tables without IF NOT EXISTS, which fits onCreate running on an empty
			// database.
			createAllTables(db, false);
		}
	}
	
	/** WARNING: Drops all table on Upgrade! Use only during development. */
	public static class DevOpenHelper extends OpenHelper {
		public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
			super(context, name, factory);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
			// All stored rows are lost; the tables come back empty at the new schema.
			dropAllTables(db, true);
			onCreate(db);
		}
	}

}
