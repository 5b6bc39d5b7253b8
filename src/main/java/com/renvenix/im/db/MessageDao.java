/*
 * Maps ChatMessage objects to rows of the MESSAGE table for greenDAO. bindValues writes all twelve
 * columns in Properties order. readEntity rebuilds a message by passing the stored CONTENT and
 * EXPANSION text to the entity's setters, then overwriting the row key, room, speaker, status and
 * flag from their own columns. As in the other DAOs, property ordinal n is statement index n + 1
 * and cursor column offset + n.
 */
package com.renvenix.im.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import message.model.ChatMessage;

/**
 * DAO of the chat messages (table MESSAGE). The content JSON (CONTENT) is the message; TYPE,
 * SUB_TYPE and TIME repeat parts of it for queries. MESSAGE_ID is unique, so a message that
 * arrives twice is stored once (the second insert fails).
 */
public class MessageDao extends AbstractDao<ChatMessage, Long> {

    public static final String TABLENAME = "MESSAGE";

    public static class Properties {
        /**
         * Property names are lower case here, unlike the other DAOs; type, subType and time are
         * primitives, so their columns are NOT NULL.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property roomId = new Property(1, String.class, "roomId", false, "ROOM_ID");
        public final static Property roomType = new Property(2, String.class, "roomType", false, "ROOM_TYPE");
        public final static Property speakerId = new Property(3, String.class, "speakerId", false, "SPEAKER_ID");
        public final static Property status = new Property(4, String.class, "status", false, "STATUS");
        public final static Property flag = new Property(5, String.class, "flag", false, "FLAG");
        public final static Property type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property subType = new Property(7, int.class, "subType", false, "SUB_TYPE");
        public final static Property time = new Property(8, long.class, "time", false, "TIME");
        public final static Property messageId = new Property(9, String.class, "messageId", false, "MESSAGE_ID");
        public final static Property content = new Property(10, String.class, "content", false, "CONTENT");
        public final static Property expansion = new Property(11, String.class, "expansion", false, "EXPANSION");
    }

    /**
     * Constructor without a session; the other one also hands the session to AbstractDao.
     */
    public MessageDao(DaoConfig config) {
        super(config);
    }

    public MessageDao(DaoConfig config, GoloDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TYPE, SUB_TYPE and TIME are NOT NULL and are always bound as numbers; the text columns
        // accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "'MESSAGE' (" + "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ,"
                + "'ROOM_ID' TEXT," + "'ROOM_TYPE' TEXT," + "'SPEAKER_ID' TEXT," + "'STATUS' TEXT,"
                + "'FLAG' TEXT," + "'TYPE' INTEGER NOT NULL ," + "'SUB_TYPE' INTEGER NOT NULL ,"
                + "'TIME' INTEGER NOT NULL ," + "'MESSAGE_ID' TEXT UNIQUE ," + "'CONTENT' TEXT,"
                + "'EXPANSION' TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MESSAGE'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ChatMessage entity) {
        // Clearing first means a null field skipped below is written as NULL, not as the previous
        // row's value.
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        bindString(stmt, 2, entity.getRoomId());
        bindString(stmt, 3, entity.getRoomType());
        bindString(stmt, 4, entity.getSpeakerId());
        bindString(stmt, 5, entity.getStatus());
        bindString(stmt, 6, entity.getFlag());
        // Primitives are bound even when zero, so a message with type 0 stores 0, never NULL.
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getSubType());
        stmt.bindLong(9, entity.getTime());
        bindString(stmt, 10, entity.getMessageId());
        bindString(stmt, 11, entity.getContent());
        bindString(stmt, 12, entity.getExpansion());
    }

    /**
     * Binds the value only when it is non-null; together with clearBindings this writes NULL for
     * null strings. It is static and package-private, so other classes in this package can call
     * it.
     */
    static void bindString(SQLiteStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected ChatMessage readEntity(Cursor cursor, int offset) {
        ChatMessage entity = new ChatMessage();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, ChatMessage entity, int offset) {
        // setContent and setExpansion can throw JSONException, and the overridden readEntity
        // cannot declare that checked exception, so it is rethrown unchecked and aborts the load.
        try {
            // No isNull check: a NULL column yields null from getString, and that null goes to
            // setContent as it is.
            entity.setContent(cursor.getString(offset + 10));
            entity.setExpansion(cursor.getString(offset + 11));
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        // These column reads come after the JSON setters, so the stored column values win over
        // anything setContent may have set for the same fields. Columns offset + 6 to offset + 9
        // (TYPE, SUB_TYPE, TIME, MESSAGE_ID) are not read in this method.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setRoomId(cursor.getString(offset + 1));
        entity.setRoomType(cursor.getString(offset + 2));
        entity.setSpeakerId(cursor.getString(offset + 3));
        entity.setStatus(cursor.getString(offset + 4));
        entity.setFlag(cursor.getString(offset + 5));
    }

    @Override
    protected Long updateKeyAfterInsert(ChatMessage entity, long rowId) {
        // Copies SQLite's new row id into the message after an insert, so later updates and
        // deletes can find the row by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(ChatMessage entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Lets greenDAO reload rows into existing ChatMessage instances.
        return true;
    }
}
