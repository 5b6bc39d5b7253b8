/*
 * Maps UpdateDownloadLog objects to rows of the UPDATE_DOWNLOAD_LOG table through greenDAO's
 * AbstractDao. createTable and dropTable manage the table itself. bindValues writes an entity into
 * an insert or update statement, and readEntity fills one from a cursor row. Both use the column
 * order that Properties declares, starting with the _id key.
 */
package com.renvenix.x431pro.utils.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.renvenix.x431pro.utils.db.base.DaoSession;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table UPDATE_DOWNLOAD_LOG: the software download log. */
public class UpdateDownloadLogDao extends AbstractDao<UpdateDownloadLog, Long> {

    public static final String TABLENAME = "UPDATE_DOWNLOAD_LOG";

    /** Properties of entity UpdateDownloadLog; their column names fit SQL. */
    public static class Properties {
        /**
         * The key maps to the "_id" column, ordinal 0, so a cursor column at offset holds the id
         * and the three text columns follow at offset+1 to offset+3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SoftPackageId = new Property(1, String.class, "softPackageId", false, "SOFT_PACKAGE_ID");
        public final static Property VersionNo = new Property(2, String.class, "versionNo", false, "VERSION_NO");
        public final static Property State = new Property(3, String.class, "state", false, "STATE");
    }

    public UpdateDownloadLogDao(DaoConfig config) {
        super(config);
    }

    public UpdateDownloadLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists the CREATE does nothing when the table is already there; without it, a
        // second call fails in SQLite.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "'UPDATE_DOWNLOAD_LOG' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "'SOFT_PACKAGE_ID' TEXT," +
                "'VERSION_NO' TEXT," +
                "'STATE' TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'UPDATE_DOWNLOAD_LOG'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, UpdateDownloadLog entity) {
        // Clearing first stops a reused statement from keeping the previous entity's id when this
        // entity's id is null.
        stmt.clearBindings();
        // A null id leaves parameter 1 unbound (SQL NULL), so on insert the AUTOINCREMENT key
        // column picks the next row id.
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        // Statement parameters are 1-based, so the columns of ordinals 1 to 3 bind at 2 to 4,
        // through CarIconDao's shared helper.
        CarIconDao.bind(stmt, 2, entity.getSoftPackageId());
        CarIconDao.bind(stmt, 3, entity.getVersionNo());
        CarIconDao.bind(stmt, 4, entity.getState());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column gives a null id rather than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public UpdateDownloadLog readEntity(Cursor cursor, int offset) {
        UpdateDownloadLog entity = new UpdateDownloadLog();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UpdateDownloadLog entity, int offset) {
        // The fields are read in the same column order as the Properties ordinals, each offset
        // from the key's position.
        entity.setId(readKey(cursor, offset));
        entity.setSoftPackageId(CarIconDao.text(cursor, offset + 1));
        entity.setVersionNo(CarIconDao.text(cursor, offset + 2));
        entity.setState(CarIconDao.text(cursor, offset + 3));
    }

    @Override
    protected Long updateKeyAfterInsert(UpdateDownloadLog entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so a later update or delete of the
        // same object finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UpdateDownloadLog entity) {
        // A null entity has no key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Allows update() and updateInTx() on this entity type.
        return true;
    }
}
