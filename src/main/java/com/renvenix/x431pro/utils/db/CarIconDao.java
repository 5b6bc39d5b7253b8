/*
 * Maps CarIcon objects to CAR_ICON rows for greenDAO's AbstractDao. bindValues writes an entity
 * into a statement, readEntity fills one from a cursor, and readKey and updateKeyAfterInsert
 * handle the _id key. The package-level helpers bind, text and flag convert nulls and booleans and
 * are reused by the other DAOs here. The static table methods run without a DAO instance.
 */
package com.renvenix.x431pro.utils.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.renvenix.x431pro.utils.db.base.DaoSession;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table CAR_ICON: the makes of the car-icon grid, one row per make and serial number. */
public class CarIconDao extends AbstractDao<CarIcon, Long> {

    public static final String TABLENAME = "CAR_ICON";

    /** Properties of entity CarIcon; their column names fit SQL. */
    public static class Properties {
        /**
         * Each ordinal matches the column position in createTable and the cursor offset in
         * readEntity. The index in bindValues is one higher, since SQLite binds from 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SoftPackageId = new Property(1, String.class, "softPackageId", false, "SOFT_PACKAGE_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Name_zh = new Property(3, String.class, "name_zh", false, "NAME_ZH");
        public final static Property Icon = new Property(4, String.class, "icon", false, "ICON");
        public final static Property AreaId = new Property(5, String.class, "areaId", false, "AREA_ID");
        public final static Property Sname = new Property(6, String.class, "sname", false, "SNAME");
        public final static Property Sname_zh = new Property(7, String.class, "sname_zh", false, "SNAME_ZH");
        public final static Property Versionlist = new Property(8, String.class, "versionlist", false, "VERSIONLIST");
        public final static Property IsDownload = new Property(9, Boolean.class, "isDownload", false, "IS_DOWNLOAD");
        public final static Property VehiclePath = new Property(10, String.class, "vehiclePath", false, "VEHICLE_PATH");
        public final static Property SerialNo = new Property(11, String.class, "serialNo", false, "SERIAL_NO");
        public final static Property IsFavorites = new Property(12, Boolean.class, "isFavorites", false, "IS_FAVORITES");
    }

    public CarIconDao(DaoConfig config) {
        super(config);
    }

    public CarIconDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is an INTEGER PRIMARY KEY and so holds the row id, and AUTOINCREMENT keeps ids of
        // deleted rows from being given out again. Flags are stored as INTEGER 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "'CAR_ICON' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "'SOFT_PACKAGE_ID' TEXT," +
                "'NAME' TEXT," +
                "'NAME_ZH' TEXT," +
                "'ICON' TEXT," +
                "'AREA_ID' TEXT," +
                "'SNAME' TEXT," +
                "'SNAME_ZH' TEXT," +
                "'VERSIONLIST' TEXT," +
                "'IS_DOWNLOAD' INTEGER," +
                "'VEHICLE_PATH' TEXT," +
                "'SERIAL_NO' TEXT," +
                "'IS_FAVORITES' INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CAR_ICON'");
    }

    /**
     * Brings a table of an older layout, which had no serial number column, up to date: the
     * column is added when missing (or always, when ifNotExists is false) and rows without a
     * serial number get serialNo.
     */
    public static void alterTable(SQLiteDatabase db, boolean ifNotExists, String serialNo) {
        boolean hasColumn = false;
        if (ifNotExists) {
            Cursor cursor = db.rawQuery("PRAGMA table_info(CAR_ICON)", null);
            while (cursor.moveToNext()) {
                hasColumn |= "SERIAL_NO".equalsIgnoreCase(cursor.getString(1));
            }
            cursor.close();
        }
        if (!hasColumn) {
            // With ifNotExists false the check is skipped, so the caller must know the column is
            // missing; adding a column that already exists makes execSQL throw SQLiteException.
            db.execSQL("ALTER TABLE CAR_ICON ADD COLUMN SERIAL_NO TEXT");
        }
        // Runs whether or not the column was just added. A null serialNo is stored as an empty
        // string, so the updated rows are no longer NULL and a later call leaves them as they are.
        db.execSQL("UPDATE CAR_ICON SET SERIAL_NO = ? WHERE SERIAL_NO IS NULL",
                new Object[] { serialNo == null ? "" : serialNo });
    }

    /**
     * Skipping a null value leaves the parameter unbound, which after clearBindings means SQL
     * NULL.
     */
    static void bind(SQLiteStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    /**
     * Gives null for a NULL column, so a missing value reads back as null.
     */
    static String text(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    static Boolean flag(Cursor cursor, int index) {
        // NULL gives null, and any non-zero integer gives true, so both 1 and 2 read as true.
        return cursor.isNull(index) ? null : cursor.getShort(index) != 0;
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CarIcon entity) {
        // The statement is reused between entities, so old bindings must be cleared, or a null
        // field would keep the previous entity's value.
        stmt.clearBindings();
        // A null id leaves parameter 1 NULL, so SQLite picks the next row id on insert.
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        bind(stmt, 2, entity.getSoftPackageId());
        bind(stmt, 3, entity.getName());
        bind(stmt, 4, entity.getName_zh());
        bind(stmt, 5, entity.getIcon());
        bind(stmt, 6, entity.getAreaId());
        bind(stmt, 7, entity.getSname());
        bind(stmt, 8, entity.getSname_zh());
        bind(stmt, 9, entity.getVersionlist());
        // Flags never write NULL: a null isDownload is stored as 0 and reads back as false.
        stmt.bindLong(10, entity.getIsDownload() ? 1L : 0L);
        bind(stmt, 11, entity.getVehiclePath());
        bind(stmt, 12, entity.getSerialNo());
        stmt.bindLong(13, entity.getIsFavorites() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of the _id column, and the other columns follow it in
        // Properties order.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public CarIcon readEntity(Cursor cursor, int offset) {
        CarIcon entity = new CarIcon();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CarIcon entity, int offset) {
        entity.setId(readKey(cursor, offset));
        entity.setSoftPackageId(text(cursor, offset + 1));
        entity.setName(text(cursor, offset + 2));
        entity.setName_zh(text(cursor, offset + 3));
        entity.setIcon(text(cursor, offset + 4));
        entity.setAreaId(text(cursor, offset + 5));
        entity.setSname(text(cursor, offset + 6));
        entity.setSname_zh(text(cursor, offset + 7));
        entity.setVersionlist(text(cursor, offset + 8));
        entity.setIsDownload(flag(cursor, offset + 9));
        entity.setVehiclePath(text(cursor, offset + 10));
        entity.setSerialNo(text(cursor, offset + 11));
        entity.setIsFavorites(flag(cursor, offset + 12));
    }

    @Override
    protected Long updateKeyAfterInsert(CarIcon entity, long rowId) {
        // For an INTEGER PRIMARY KEY table, the row id SQLite returns is the _id value, so the
        // entity gets its key without reading the row again.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CarIcon entity) {
        // A null entity and one not yet inserted both give null.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
