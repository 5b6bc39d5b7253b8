/*
 * Maps CarVersion objects to CAR_VERSION rows the same way CarIconDao maps its table: bindValues
 * fills a statement, readEntity fills an entity from consecutive cursor columns, and _id is the
 * key. It borrows CarIconDao's package-private bind and text helpers, so both classes must stay in
 * the same package. The table has no flag columns and no upgrade step.
 */
package com.renvenix.x431pro.utils.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.renvenix.x431pro.utils.db.base.DaoSession;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table CAR_VERSION: the installed versions of each software package, per serial number. */
public class CarVersionDao extends AbstractDao<CarVersion, Long> {

    public static final String TABLENAME = "CAR_VERSION";

    /** Properties of entity CarVersion; their column names fit SQL. */
    public static class Properties {
        /**
         * Ordinals match createTable's column order and readEntity's offsets; statement indexes
         * are one higher.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SoftPackageId = new Property(1, String.class, "softPackageId", false, "SOFT_PACKAGE_ID");
        public final static Property VersionNo = new Property(2, String.class, "versionNo", false, "VERSION_NO");
        public final static Property LanguageList = new Property(3, String.class, "languageList", false, "LANGUAGE_LIST");
        public final static Property SerialNo = new Property(4, String.class, "serialNo", false, "SERIAL_NO");
    }

    public CarVersionDao(DaoConfig config) {
        super(config);
    }

    public CarVersionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every field column is nullable TEXT, so a missing value is stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "'CAR_VERSION' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "'SOFT_PACKAGE_ID' TEXT," +
                "'VERSION_NO' TEXT," +
                "'LANGUAGE_LIST' TEXT," +
                "'SERIAL_NO' TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CAR_VERSION'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CarVersion entity) {
        // Cleared first so that a null field binds NULL instead of the previous entity's value.
        stmt.clearBindings();
        // A null id leaves _id NULL on insert, and SQLite assigns the next row id.
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        CarIconDao.bind(stmt, 2, entity.getSoftPackageId());
        CarIconDao.bind(stmt, 3, entity.getVersionNo());
        CarIconDao.bind(stmt, 4, entity.getLanguageList());
        CarIconDao.bind(stmt, 5, entity.getSerialNo());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives null rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public CarVersion readEntity(Cursor cursor, int offset) {
        CarVersion entity = new CarVersion();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CarVersion entity, int offset) {
        // Columns are read from offset through offset + 4, in Properties order.
        entity.setId(readKey(cursor, offset));
        entity.setSoftPackageId(CarIconDao.text(cursor, offset + 1));
        entity.setVersionNo(CarIconDao.text(cursor, offset + 2));
        entity.setLanguageList(CarIconDao.text(cursor, offset + 3));
        entity.setSerialNo(CarIconDao.text(cursor, offset + 4));
    }

    @Override
    protected Long updateKeyAfterInsert(CarVersion entity, long rowId) {
        // The row id SQLite returns equals _id, so the inserted entity gets its key here.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CarVersion entity) {
        // Null for a null entity and for one not yet inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
