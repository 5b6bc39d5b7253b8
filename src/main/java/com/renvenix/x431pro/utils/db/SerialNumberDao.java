/*
 * Maps SerialNumber objects to SERIAL_NUMBER rows with the same pattern as CarIconDao, whose bind,
 * text and flag helpers it reuses. bindValues fills a statement, readEntity fills an entity from
 * the cursor, and _id serves as the key.
 */
package com.renvenix.x431pro.utils.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.renvenix.x431pro.utils.db.base.DaoSession;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table SERIAL_NUMBER: the connector serial numbers. */
public class SerialNumberDao extends AbstractDao<SerialNumber, Long> {

    public static final String TABLENAME = "SERIAL_NUMBER";

    /** Properties of entity SerialNumber; their column names fit SQL. */
    public static class Properties {
        /**
         * Ordinals match createTable's column order and readEntity's offsets; statement indexes
         * are one higher.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SerialNo = new Property(1, String.class, "serialNo", false, "SERIAL_NO");
        public final static Property Cc = new Property(2, String.class, "cc", false, "CC");
        public final static Property IsMine = new Property(3, Boolean.class, "isMine", false, "IS_MINE");
        public final static Property IsDefault = new Property(4, Boolean.class, "isDefault", false, "IS_DEFAULT");
    }

    public SerialNumberDao(DaoConfig config) {
        super(config);
    }

    public SerialNumberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // IS_MINE and IS_DEFAULT are INTEGER columns that bindValues fills with 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "'SERIAL_NUMBER' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "'SERIAL_NO' TEXT," +
                "'CC' TEXT," +
                "'IS_MINE' INTEGER," +
                "'IS_DEFAULT' INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SERIAL_NUMBER'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, SerialNumber entity) {
        // Cleared so that a null serial number or cc binds NULL and not the previous entity's
        // value.
        stmt.clearBindings();
        // A null id binds nothing, so SQLite assigns the next row id.
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        CarIconDao.bind(stmt, 2, entity.getSerialNo());
        CarIconDao.bind(stmt, 3, entity.getCc());
        // Null flags are written as 0, so they read back as false rather than null.
        stmt.bindLong(4, entity.getIsMine() ? 1L : 0L);
        stmt.bindLong(5, entity.getIsDefault() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public SerialNumber readEntity(Cursor cursor, int offset) {
        SerialNumber entity = new SerialNumber();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SerialNumber entity, int offset) {
        entity.setId(readKey(cursor, offset));
        entity.setSerialNo(CarIconDao.text(cursor, offset + 1));
        entity.setCc(CarIconDao.text(cursor, offset + 2));
        // flag turns any non-zero value into true and NULL into null.
        entity.setIsMine(CarIconDao.flag(cursor, offset + 3));
        entity.setIsDefault(CarIconDao.flag(cursor, offset + 4));
    }

    @Override
    protected Long updateKeyAfterInsert(SerialNumber entity, long rowId) {
        // _id is the row id, so the value SQLite returns on insert is the entity's key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SerialNumber entity) {
        // Null for a null entity or for one never inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
