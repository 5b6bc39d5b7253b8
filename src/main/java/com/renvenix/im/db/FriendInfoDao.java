/*
 * Maps FriendInfo objects to rows of the FRIEND_INFO SQLite table for the greenDAO base class. The
 * Properties ordinals, the column order in createTable, the bind indexes in bindValues and the
 * cursor offsets in readEntity all follow one order, with each bind index equal to the ordinal
 * plus one, so changing a column means changing all four. The base class calls bindValues for
 * inserts and updates, readEntity for query results, and updateKeyAfterInsert once SQLite has
 * assigned the row id.
 */
package com.renvenix.im.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.renvenix.x431pro.module.golo.model.FriendInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO of FriendInfo (table FRIEND_INFO). */
public class FriendInfoDao extends AbstractDao<FriendInfo, Long> {

    public static final String TABLENAME = "FRIEND_INFO";

    /**
     * Column descriptors used to build queries; each ordinal is the cursor offset of its column,
     * and only DbId is flagged as the primary key, on column _id.
     */
    public static class Properties {
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        public final static Property User_id = new Property(1, String.class, "user_id", false, "USER_ID");
        public final static Property Nick_name = new Property(2, String.class, "nick_name", false, "NICK_NAME");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Face_thumb = new Property(4, String.class, "face_thumb", false, "FACE_THUMB");
        public final static Property Roles = new Property(5, String.class, "roles", false, "ROLES");
        public final static Property R_type = new Property(6, String.class, "r_type", false, "R_TYPE");
        public final static Property Signature = new Property(7, String.class, "signature", false, "SIGNATURE");
        /**
         * NoRead and LastTime use primitive types, so their columns are NOT NULL, and both are
         * always bound and read without a null check.
         */
        public final static Property NoRead = new Property(8, int.class, "noRead", false, "NO_READ");
        public final static Property LastText = new Property(9, String.class, "lastText", false, "LAST_TEXT");
        public final static Property LastTime = new Property(10, long.class, "lastTime", false, "LAST_TIME");
    }

    public FriendInfoDao(DaoConfig config, GoloDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Without ifNotExists this statement fails when the table already exists; AUTOINCREMENT on
        // _id lets SQLite pick the key when none is bound.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'FRIEND_INFO' ('_id' INTEGER PRIMARY KEY AUTOINCREMENT"
                + ", 'USER_ID' TEXT"
                + ", 'NICK_NAME' TEXT"
                + ", 'NAME' TEXT"
                + ", 'FACE_THUMB' TEXT"
                + ", 'ROLES' TEXT"
                + ", 'R_TYPE' TEXT"
                + ", 'SIGNATURE' TEXT"
                + ", 'NO_READ' INTEGER NOT NULL"
                + ", 'LAST_TEXT' TEXT"
                + ", 'LAST_TIME' INTEGER NOT NULL" + ");");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FRIEND_INFO'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, FriendInfo entity) {
        // Clearing first matters if the statement is reused: a null field is simply not bound, and
        // an unbound parameter is written as NULL instead of the previous entity's value.
        stmt.clearBindings();
        // A null DbId leaves _id unbound, so SQLite assigns a new row id on insert.
        if (entity.getDbId() != null) {
            stmt.bindLong(1, entity.getDbId());
        }
        if (entity.getUser_id() != null) {
            stmt.bindString(2, entity.getUser_id());
        }
        if (entity.getNick_name() != null) {
            stmt.bindString(3, entity.getNick_name());
        }
        if (entity.getName() != null) {
            stmt.bindString(4, entity.getName());
        }
        if (entity.getFace_thumb() != null) {
            stmt.bindString(5, entity.getFace_thumb());
        }
        if (entity.getRoles() != null) {
            stmt.bindString(6, entity.getRoles());
        }
        if (entity.getR_type() != null) {
            stmt.bindString(7, entity.getR_type());
        }
        if (entity.getSignature() != null) {
            stmt.bindString(8, entity.getSignature());
        }
        // Example: NoRead, ordinal 8, is bound at index 9 and read back at offset + 8.
        stmt.bindLong(9, entity.getNoRead());
        if (entity.getLastText() != null) {
            stmt.bindString(10, entity.getLastText());
        }
        stmt.bindLong(11, entity.getLastTime());
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected FriendInfo readEntity(Cursor cursor, int offset) {
        FriendInfo entity = new FriendInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, FriendInfo entity, int offset) {
        // offset is where this entity's columns start in the row, so the same reader works when
        // they follow other columns; each nullable column goes through isNull so a NULL comes back
        // as null rather than 0.
        entity.setDbId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setUser_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNick_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFace_thumb(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setRoles(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setR_type(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSignature(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNoRead(cursor.getInt(offset + 8));
        entity.setLastText(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLastTime(cursor.getLong(offset + 10));
    }

    @Override
    protected Long updateKeyAfterInsert(FriendInfo entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so it carries its key after the
        // insert and later updates and deletes can find its row.
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(FriendInfo entity) {
        return entity == null ? null : entity.getDbId();
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
