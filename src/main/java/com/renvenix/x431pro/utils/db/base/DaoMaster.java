/*
 * Defines the greenDAO schema of four tables. Static helpers create or drop the tables in a fixed
 * order, and the OpenHelper classes call those helpers from SQLiteOpenHelper callbacks. A
 * DaoMaster built on an open database registers each DAO so that newSession can return DaoSession
 * objects sharing one config map.
 */
package com.renvenix.x431pro.utils.db.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.renvenix.x431pro.utils.db.CarIconDao;
import com.renvenix.x431pro.utils.db.CarVersionDao;
import com.renvenix.x431pro.utils.db.SerialNumberDao;
import com.renvenix.x431pro.utils.db.UpdateDownloadLogDao;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/** Master of DAO (schema version 22): knows all DAOs. */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * SQLiteOpenHelper compares this with the version stored in the database file, so raising it
     * makes an existing database run onUpgrade on its next open.
     */
    public static final int SCHEMA_VERSION = 22;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true each CREATE gets IF NOT EXISTS, so the call does no harm on a
        // database that already holds the tables.
        SerialNumberDao.createTable(db, ifNotExists);
        CarIconDao.createTable(db, ifNotExists);
        CarVersionDao.createTable(db, ifNotExists);
        UpdateDownloadLogDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        SerialNumberDao.dropTable(db, ifExists);
        CarIconDao.dropTable(db, ifExists);
        CarVersionDao.dropTable(db, ifExists);
        UpdateDownloadLogDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            NLog.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs only for a database with no stored version, so plain CREATE without IF
            // NOT EXISTS is used.
            createAllTables(db, false);
        }
    }

    /** Drops and recreates the car icon and download log tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
    	private Context mContext;
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
            mContext = context;
            
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            NLog.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping with IF EXISTS and then creating with IF NOT EXISTS works whether or not
            // the old schema had the table.
            CarIconDao.dropTable(db, true);
            CarIconDao.createTable(db, true);
            UpdateDownloadLogDao.dropTable(db, true);
            UpdateDownloadLogDao.createTable(db, true);
        }
        @Override
		public void onCreate(SQLiteDatabase db) {
            super.onCreate(db);
            NLog.i("greenDAO", "new Creating tables for schema version " + SCHEMA_VERSION);
        }
        /**
         * Reads the stored "serialNo" preference and passes it to CarIconDao.alterTable along with
         * the database.
         */
        private void upgrageCarIconTable(SQLiteDatabase db){
        	String currentSerialNo = PreferencesManager.getInstance(mContext).get("serialNo");
        	NLog.d("greenDAO", "upgrade currentSerialNo="+currentSerialNo);
        	CarIconDao.alterTable(db, true, currentSerialNo);
		}
    }
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Each registered class gets an entry in daoConfigMap, which every DaoSession built below
        // reuses.
        registerDaoClass(SerialNumberDao.class);
        registerDaoClass(CarIconDao.class);
        registerDaoClass(CarVersionDao.class);
        registerDaoClass(UpdateDownloadLogDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
