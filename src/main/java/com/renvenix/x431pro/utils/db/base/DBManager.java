/*
 * Opens the program's SQLite database "diagnose.db" once per application context and hands out its
 * greenDAO DaoSession. The DAOs, such as those that CarIconUtils uses, all come from this one
 * session.
 */
package com.renvenix.x431pro.utils.db.base;

import android.content.Context;

/**
 * The one session of the program's database (makes, versions, serial numbers, download log),
 * opened on first use.
 */
public class DBManager {
    private static final String DB_NAME = "diagnose.db";
    private static DBManager instance;
    private final Context appContext;
    private final DaoSession daoSession;

    private DBManager(Context context) {
        appContext = context;
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
        // The writable database is opened and the session created in the constructor, so
        // getDaoSession never returns null.
        daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
    }

    public static synchronized DBManager getInstance(Context context) {
        // A new application (as each test's is) opens its own database.
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            // The application context is stored rather than the caller's, so an Activity passed in
            // is not held, and the identity check above compares like with like.
            instance = new DBManager(context.getApplicationContext());
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
