/*
 * Maps VerificationInfo objects to the VERIFICATION_INFO table for greenDAO, in the same column
 * order as Properties: ordinal n is statement index n + 1 and cursor column offset + n. Type, time
 * and the read flag are primitives, so their columns are NOT NULL and are always written. The text
 * fields and the key may be NULL.
 */
package com.renvenix.im.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.renvenix.x431pro.module.golo.model.VerificationInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO of VerificationInfo (table VERIFICATION_INFO). */
public class VerificationInfoDao extends AbstractDao<VerificationInfo, Long> {

    public static final String TABLENAME = "VERIFICATION_INFO";

    public static class Properties {
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property Nick_name = new Property(2, String.class, "nick_name", false, "NICK_NAME");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
        /**
         * The constant is named Bind_ID; the property name and column are bind_id and BIND_ID.
         */
        public final static Property Bind_ID = new Property(6, String.class, "bind_id", false, "BIND_ID");
        /**
         * Primitive boolean, stored in an INTEGER NOT NULL column as 1 for true and 0 for false.
         */
        public final static Property IsRead = new Property(7, boolean.class, "isRead", false, "IS_READ");
    }

    public VerificationInfoDao(DaoConfig config, GoloDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement does nothing on an existing table, so it can run on
     * every open; an existing table with another layout is left as it is.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'VERIFICATION_INFO' ('_id' INTEGER PRIMARY KEY AUTOINCREMENT"
                + ", 'USER_ID' TEXT"
                + ", 'NICK_NAME' TEXT"
                + ", 'CONTENT' TEXT"
                + ", 'TYPE' INTEGER NOT NULL"
                + ", 'TIME' INTEGER NOT NULL"
                + ", 'BIND_ID' TEXT"
                + ", 'IS_READ' INTEGER NOT NULL" + ");");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'VERIFICATION_INFO'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, VerificationInfo entity) {
        // Clears earlier bindings so that each null field skipped below is written as NULL.
        stmt.clearBindings();
        if (entity.getDbId() != null) {
            stmt.bindLong(1, entity.getDbId());
        }
        if (entity.getUser_id() != null) {
            stmt.bindString(2, entity.getUser_id());
        }
        if (entity.getNick_name() != null) {
            stmt.bindString(3, entity.getNick_name());
        }
        if (entity.getContent() != null) {
            stmt.bindString(4, entity.getContent());
        }
        // Bound unconditionally: these getters return primitives, which matches the NOT NULL
        // columns.
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getTime());
        if (entity.getBind_id() != null) {
            stmt.bindString(7, entity.getBind_id());
        }
        // For example, isRead true binds 1 and false binds 0.
        stmt.bindLong(8, entity.getIsRead() ? 1L : 0L);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected VerificationInfo readEntity(Cursor cursor, int offset) {
        VerificationInfo entity = new VerificationInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, VerificationInfo entity, int offset) {
        entity.setDbId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNick_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // TYPE, TIME and IS_READ have no null checks because the schema forbids NULL in them.
        entity.setType(cursor.getInt(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
        entity.setBind_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Any non-zero stored value reads as true.
        entity.setIsRead(cursor.getShort(offset + 7) != 0);
    }

    @Override
    protected Long updateKeyAfterInsert(VerificationInfo entity, long rowId) {
        // Stores the row id SQLite assigned, so the entity can be updated or deleted by key
        // afterwards.
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(VerificationInfo entity) {
        // Gives null for a null entity or for one that was never inserted.
        return entity == null ? null : entity.getDbId();
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
