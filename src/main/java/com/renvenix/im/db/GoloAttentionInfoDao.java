/*
 * Maps GoloAttentionInfo objects to rows of the GOLO_ATTENTION_INFO SQLite table for the greenDAO
 * base class. The Properties ordinals, the createTable column order, the bindValues indexes and
 * the readEntity offsets share one order, each bind index being the ordinal plus one, so a column
 * change must touch all four. The base class uses bindValues for inserts and updates, readEntity
 * for query results, and updateKeyAfterInsert after SQLite assigns the row id.
 */
package com.renvenix.im.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.renvenix.x431pro.module.golo.model.GoloAttentionInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO of GoloAttentionInfo (table GOLO_ATTENTION_INFO). */
public class GoloAttentionInfoDao extends AbstractDao<GoloAttentionInfo, Long> {

    public static final String TABLENAME = "GOLO_ATTENTION_INFO";

    /**
     * Column descriptors used to build queries; each ordinal is the cursor offset of its column,
     * and only DbId is the primary key, on column _id.
     */
    public static class Properties {
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property User_name = new Property(2, String.class, "user_name", false, "USER_NAME");
        public final static Property Nick_name = new Property(3, String.class, "nick_name", false, "NICK_NAME");
        public final static Property Face_thumb = new Property(4, String.class, "face_thumb", false, "FACE_THUMB");
        public final static Property Serial_no = new Property(5, String.class, "serial_no", false, "SERIAL_NO");
    }

    public GoloAttentionInfoDao(DaoConfig config, GoloDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Every column except _id is nullable TEXT, so any field may be missing; without
        // ifNotExists the statement fails on an existing table.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'GOLO_ATTENTION_INFO' ('_id' INTEGER PRIMARY KEY AUTOINCREMENT"
                + ", 'USER_ID' TEXT"
                + ", 'USER_NAME' TEXT"
                + ", 'NICK_NAME' TEXT"
                + ", 'FACE_THUMB' TEXT"
                + ", 'SERIAL_NO' TEXT" + ");");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'GOLO_ATTENTION_INFO'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, GoloAttentionInfo entity) {
        // Clearing first matters if the statement is reused: a null field is left unbound and is
        // stored as NULL, not as the previous entity's value.
        stmt.clearBindings();
        // A null DbId leaves _id unbound, so SQLite assigns a new row id on insert.
        if (entity.getDbId() != null) {
            stmt.bindLong(1, entity.getDbId());
        }
        if (entity.getUser_id() != null) {
            stmt.bindString(2, entity.getUser_id());
        }
        if (entity.getUser_name() != null) {
            stmt.bindString(3, entity.getUser_name());
        }
        if (entity.getNick_name() != null) {
            stmt.bindString(4, entity.getNick_name());
        }
        if (entity.getFace_thumb() != null) {
            stmt.bindString(5, entity.getFace_thumb());
        }
        if (entity.getSerial_no() != null) {
            stmt.bindString(6, entity.getSerial_no());
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected GoloAttentionInfo readEntity(Cursor cursor, int offset) {
        GoloAttentionInfo entity = new GoloAttentionInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, GoloAttentionInfo entity, int offset) {
        // Example: Serial_no has ordinal 5, is bound at index 6 and read at offset + 5; since
        // every column here may be NULL, each one goes through isNull.
        entity.setDbId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNick_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFace_thumb(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSerial_no(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected Long updateKeyAfterInsert(GoloAttentionInfo entity, long rowId) {
        // Writes the assigned row id back into the entity so it carries its key after the insert,
        // which later updates and deletes rely on.
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(GoloAttentionInfo entity) {
        return entity == null ? null : entity.getDbId();
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
