/*
 * Maps GoloBindInfo objects to rows of the GOLO_BIND_INFO SQLite table for the greenDAO base
 * class. The Properties ordinals, the createTable column order, the bindValues indexes and the
 * readEntity offsets share one order, each bind index being the ordinal plus one, so a column
 * change must touch all four. Most fields are nullable TEXT; the two counts and IsNewCustomer are
 * NOT NULL integers, and LastTime is a nullable integer. The base class uses bindValues for
 * inserts and updates, readEntity for query results, and updateKeyAfterInsert after SQLite assigns
 * the row id.
 */
package com.renvenix.im.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.renvenix.x431pro.module.golo.model.GoloBindInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO of GoloBindInfo (table GOLO_BIND_INFO). */
public class GoloBindInfoDao extends AbstractDao<GoloBindInfo, Long> {

    public static final String TABLENAME = "GOLO_BIND_INFO";

    /**
     * Column descriptors used to build queries; each ordinal is the cursor offset of its column,
     * and only DbId is the primary key, on column _id.
     */
    public static class Properties {
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property User_name = new Property(2, String.class, "user_name", false, "USER_NAME");
        public final static Property Nick_name = new Property(3, String.class, "nick_name", false, "NICK_NAME");
        public final static Property Face = new Property(4, String.class, "face", false, "FACE");
        public final static Property Thumb = new Property(5, String.class, "thumb", false, "THUMB");
        public final static Property If_pass = new Property(6, String.class, "if_pass", false, "IF_PASS");
        public final static Property Serial_no = new Property(7, String.class, "serial_no", false, "SERIAL_NO");
        public final static Property Signature = new Property(8, String.class, "signature", false, "SIGNATURE");
        public final static Property Status = new Property(9, String.class, "status", false, "STATUS");
        public final static Property Auto_code = new Property(10, String.class, "auto_code", false, "AUTO_CODE");
        public final static Property Auto_logos = new Property(11, String.class, "auto_logos", false, "AUTO_LOGOS");
        public final static Property SortKey = new Property(12, String.class, "sortKey", false, "SORT_KEY");
        /**
         * NewMsgCount, No_read and IsNewCustomer have primitive types, so their columns are NOT
         * NULL; LastTime is a boxed Long and its column allows NULL.
         */
        public final static Property NewMsgCount = new Property(13, int.class, "newMsgCount", false, "NEW_MSG_COUNT");
        public final static Property No_read = new Property(14, int.class, "no_read", false, "NO_READ");
        public final static Property LastText = new Property(15, String.class, "lastText", false, "LAST_TEXT");
        public final static Property LastTime = new Property(16, Long.class, "lastTime", false, "LAST_TIME");
        public final static Property IsNewCustomer = new Property(17, boolean.class, "isNewCustomer", false, "IS_NEW_CUSTOMER");
    }

    public GoloBindInfoDao(DaoConfig config, GoloDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Without ifNotExists this statement fails when the table already exists; AUTOINCREMENT on
        // _id lets SQLite pick the key when none is bound.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'GOLO_BIND_INFO' ('_id' INTEGER PRIMARY KEY AUTOINCREMENT"
                + ", 'USER_ID' TEXT"
                + ", 'USER_NAME' TEXT"
                + ", 'NICK_NAME' TEXT"
                + ", 'FACE' TEXT"
                + ", 'THUMB' TEXT"
                + ", 'IF_PASS' TEXT"
                + ", 'SERIAL_NO' TEXT"
                + ", 'SIGNATURE' TEXT"
                + ", 'STATUS' TEXT"
                + ", 'AUTO_CODE' TEXT"
                + ", 'AUTO_LOGOS' TEXT"
                + ", 'SORT_KEY' TEXT"
                + ", 'NEW_MSG_COUNT' INTEGER NOT NULL"
                + ", 'NO_READ' INTEGER NOT NULL"
                + ", 'LAST_TEXT' TEXT"
                + ", 'LAST_TIME' INTEGER"
                + ", 'IS_NEW_CUSTOMER' INTEGER NOT NULL" + ");");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'GOLO_BIND_INFO'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, GoloBindInfo entity) {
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
        if (entity.getFace() != null) {
            stmt.bindString(5, entity.getFace());
        }
        if (entity.getThumb() != null) {
            stmt.bindString(6, entity.getThumb());
        }
        if (entity.getIf_pass() != null) {
            stmt.bindString(7, entity.getIf_pass());
        }
        if (entity.getSerial_no() != null) {
            stmt.bindString(8, entity.getSerial_no());
        }
        if (entity.getSignature() != null) {
            stmt.bindString(9, entity.getSignature());
        }
        if (entity.getStatus() != null) {
            stmt.bindString(10, entity.getStatus());
        }
        if (entity.getAuto_code() != null) {
            stmt.bindString(11, entity.getAuto_code());
        }
        if (entity.getAuto_logos() != null) {
            stmt.bindString(12, entity.getAuto_logos());
        }
        if (entity.getSortKey() != null) {
            stmt.bindString(13, entity.getSortKey());
        }
        // The two counts are primitives and always bound, so an entity with no messages stores 0,
        // not NULL.
        stmt.bindLong(14, entity.getNewMsgCount());
        stmt.bindLong(15, entity.getNo_read());
        if (entity.getLastText() != null) {
            stmt.bindString(16, entity.getLastText());
        }
        // LastTime may be null; its parameter then stays unbound and the column is stored as NULL.
        if (entity.getLastTime() != null) {
            stmt.bindLong(17, entity.getLastTime());
        }
        // The boolean is stored as 1 or 0 in an INTEGER column; readEntity turns any nonzero value
        // back into true.
        stmt.bindLong(18, entity.getIsNewCustomer() ? 1L : 0L);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected GoloBindInfo readEntity(Cursor cursor, int offset) {
        GoloBindInfo entity = new GoloBindInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, GoloBindInfo entity, int offset) {
        // offset is where this entity's columns start in the row, so the same reader works when
        // they follow other columns; each nullable column goes through isNull so a NULL comes back
        // as null rather than 0.
        entity.setDbId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNick_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFace(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setThumb(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIf_pass(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSerial_no(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSignature(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStatus(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAuto_code(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAuto_logos(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSortKey(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // These columns are NOT NULL, so they are read directly with no isNull check.
        entity.setNewMsgCount(cursor.getInt(offset + 13));
        entity.setNo_read(cursor.getInt(offset + 14));
        entity.setLastText(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // Unlike the LastTime in FriendInfoDao, this one keeps NULL as a null Long, so callers
        // must handle a missing time.
        entity.setLastTime(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        // getShort is enough for a 0/1 value; for example, a stored 1 gives true and a stored 0
        // gives false.
        entity.setIsNewCustomer(cursor.getShort(offset + 17) != 0);
    }

    @Override
    protected Long updateKeyAfterInsert(GoloBindInfo entity, long rowId) {
        // Writes the assigned row id back into the entity so it carries its key after the insert,
        // which later updates and deletes rely on.
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(GoloBindInfo entity) {
        // Returns null both for a null entity and for one not yet inserted, whose DbId is still
        // null.
        return entity == null ? null : entity.getDbId();
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
