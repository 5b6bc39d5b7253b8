/*
 * Opens one greenDAO database per logged-in user and keeps its master and session behind a lazily
 * created singleton. getInstance builds it on the first call, and release closes the database and
 * clears the singleton. The next getInstance then reopens the database under the user id current
 * at that time.
 */
package com.renvenix.im.db;

import android.content.Context;

import com.renvenix.golo3.config.ApplicationConfig;

/**
 * 介绍：数据库管理【持有DaoMaster和DaoSession】
 *
 */
public class DBDaoManager {
	
	private String DB_NAME = "GoloModule";
	private static DBDaoManager instance = null;
	private GoloDaoSession daoSession;
	private GoloDaoMaster daoMaster;
	
	private DBDaoManager(Context context) {
		// Each user has a database of their own.
		String userId = ApplicationConfig.getUserId();
		// A null user id gives the plain name; a user id of 42 gives the database file
		// "GoloModule_42".
		GoloDaoMaster.OpenHelper helper = new GoloDaoMaster.DevOpenHelper(context,
				userId == null ? DB_NAME : DB_NAME + "_" + userId, null);
		daoMaster = new GoloDaoMaster(helper.getWritableDatabase());
		daoSession = daoMaster.newSession();
	}
	
	/**
	 * Later calls return the existing instance and ignore the context passed.
	 */
	public static DBDaoManager getInstance(Context context){
		if (instance == null) {
			synchronized (DBDaoManager.class) {
				if (instance == null) {
					instance = new DBDaoManager(context);
				}
			}
		}
		return instance;
	}
	
	/** Closes the database; the next getInstance opens the one of the user logged in then. */
	public static void release() {
		synchronized (DBDaoManager.class) {
			if (instance != null) {
				instance.daoMaster.getDatabase().close();
				instance = null;
			}
		}
	}

	public GoloDaoSession getDaoSession() {
		return daoSession;
	}

	public void setDaoSession(GoloDaoSession daoSession) {
		this.daoSession = daoSession;
	}
	
	public GoloDaoMaster getGoloDaoMaster() {
		return daoMaster;
	}
	
	/**
	 * Replaces the held session, so later getDaoSession calls return the new one.
	 */
	public GoloDaoSession getNewDaoSession(){
		daoSession = daoMaster.newSession();
		return daoSession;
	}
	
}
