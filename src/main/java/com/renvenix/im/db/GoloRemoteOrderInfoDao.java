/*
 * Maps GoloRemoteOrderInfo objects to rows of the GOLO_REMOTE_ORDER_INFO SQLite table for
 * greenDAO's AbstractDao. AbstractDao calls bindValues to write a row on insert or update, and
 * readKey and readEntity to turn cursor rows back into objects. Properties, createTable,
 * bindValues and readEntity all share one column order: property ordinal n is table column n,
 * statement index n + 1 and cursor column offset + n. A column added or moved must therefore
 * change in all four places together. Every field is an object type and every column is nullable,
 * so a null value survives a write and read.
 */
package com.renvenix.im.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.renvenix.x431pro.module.golo.model.GoloRemoteOrderInfo;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO of GoloRemoteOrderInfo (table GOLO_REMOTE_ORDER_INFO). */
public class GoloRemoteOrderInfoDao extends AbstractDao<GoloRemoteOrderInfo, Long> {

    /**
     * Same name as the literal in createTable and dropTable; renaming only one of them splits the
     * queries from the schema.
     */
    public static final String TABLENAME = "GOLO_REMOTE_ORDER_INFO";

    /**
     * Column metadata for greenDAO queries: the first Property argument is the ordinal that fixes
     * the column position, and the last is the SQL column name.
     */
    public static class Properties {
        /**
         * The only primary-key property (fourth argument true); it maps to SQLite's _id row id.
         */
        public final static Property DbId = new Property(0, Long.class, "dbId", true, "_id");
        /**
         * The Java property is named id but its column is ORDER_ID: the entity's getId holds the
         * order id as text, while the row key is DbId.
         */
        public final static Property Order_id = new Property(1, String.class, "id", false, "ORDER_ID");
        public final static Property User_id = new Property(2, String.class, "user_id", false, "USER_ID");
        public final static Property User_name = new Property(3, String.class, "user_name", false, "USER_NAME");
        public final static Property Nick_name = new Property(4, String.class, "nick_name", false, "NICK_NAME");
        public final static Property Face_thumb = new Property(5, String.class, "face_thumb", false, "FACE_THUMB");
        public final static Property Serial_no = new Property(6, String.class, "serial_no", false, "SERIAL_NO");
        public final static Property Created = new Property(7, Long.class, "created", false, "CREATED");
        public final static Property Description = new Property(8, String.class, "description", false, "DESCRIPTION");
        public final static Property Signature = new Property(9, String.class, "signature", false, "SIGNATURE");
        public final static Property Online_status = new Property(10, String.class, "online_status", false, "ONLINE_STATUS");
        public final static Property Auto_code = new Property(11, String.class, "auto_code", false, "AUTO_CODE");
        public final static Property Auto_logos = new Property(12, String.class, "auto_logos", false, "AUTO_LOGOS");
        public final static Property Status = new Property(13, String.class, "status", false, "STATUS");
        public final static Property diagType = new Property(14, String.class, "diagType", false, "DIAG_TYPE");
        /**
         * Boolean rather than boolean, so an unknown read state can be stored as NULL.
         */
        public final static Property IsRead = new Property(15, Boolean.class, "isRead", false, "IS_READ");
    }

    public GoloRemoteOrderInfoDao(DaoConfig config, GoloDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement does nothing when the table already exists, so it can
     * run on every open. No column is NOT NULL, which matches the nullable fields. AUTOINCREMENT
     * makes SQLite hand out ever-increasing _id values that are not reused after deletes.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'GOLO_REMOTE_ORDER_INFO' ('_id' INTEGER PRIMARY KEY AUTOINCREMENT"
                + ", 'ORDER_ID' TEXT"
                + ", 'USER_ID' TEXT"
                + ", 'USER_NAME' TEXT"
                + ", 'NICK_NAME' TEXT"
                + ", 'FACE_THUMB' TEXT"
                + ", 'SERIAL_NO' TEXT"
                + ", 'CREATED' INTEGER"
                + ", 'DESCRIPTION' TEXT"
                + ", 'SIGNATURE' TEXT"
                + ", 'ONLINE_STATUS' TEXT"
                + ", 'AUTO_CODE' TEXT"
                + ", 'AUTO_LOGOS' TEXT"
                + ", 'STATUS' TEXT"
                + ", 'DIAG_TYPE' TEXT"
                + ", 'IS_READ' INTEGER" + ");");
    }

    /**
     * With ifExists false, dropping a table that is not there makes execSQL throw an SQLException.
     */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'GOLO_REMOTE_ORDER_INFO'");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, GoloRemoteOrderInfo entity) {
        // The statement is reused from row to row, so old bindings are cleared first; any
        // parameter left unbound below is then NULL, which is how null fields are written.
        stmt.clearBindings();
        // A null DbId leaves _id NULL, so SQLite assigns a new row id on insert.
        if (entity.getDbId() != null) {
            stmt.bindLong(1, entity.getDbId());
        }
        if (entity.getId() != null) {
            stmt.bindString(2, entity.getId());
        }
        if (entity.getUser_id() != null) {
            stmt.bindString(3, entity.getUser_id());
        }
        if (entity.getUser_name() != null) {
            stmt.bindString(4, entity.getUser_name());
        }
        if (entity.getNick_name() != null) {
            stmt.bindString(5, entity.getNick_name());
        }
        if (entity.getFace_thumb() != null) {
            stmt.bindString(6, entity.getFace_thumb());
        }
        if (entity.getSerial_no() != null) {
            stmt.bindString(7, entity.getSerial_no());
        }
        if (entity.getCreated() != null) {
            // getCreated returns a Long that is unboxed here; the null check above guards that
            // unboxing.
            stmt.bindLong(8, entity.getCreated());
        }
        if (entity.getDescription() != null) {
            stmt.bindString(9, entity.getDescription());
        }
        if (entity.getSignature() != null) {
            stmt.bindString(10, entity.getSignature());
        }
        if (entity.getOnline_status() != null) {
            stmt.bindString(11, entity.getOnline_status());
        }
        if (entity.getAuto_code() != null) {
            stmt.bindString(12, entity.getAuto_code());
        }
        if (entity.getAuto_logos() != null) {
            stmt.bindString(13, entity.getAuto_logos());
        }
        if (entity.getStatus() != null) {
            stmt.bindString(14, entity.getStatus());
        }
        if (entity.getDiagType() != null) {
            stmt.bindString(15, entity.getDiagType());
        }
        if (entity.getIsRead() != null) {
            // Stored as 1 or 0 because SQLite has no boolean type; for example, Boolean.TRUE binds
            // 1.
            stmt.bindLong(16, entity.getIsRead() ? 1L : 0L);
        }
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        // Null when the row's key column is NULL.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    /**
     * Creates a fresh entity and fills it through the three-argument overload, so both load paths
     * share one column mapping.
     */
    @Override
    protected GoloRemoteOrderInfo readEntity(Cursor cursor, int offset) {
        GoloRemoteOrderInfo entity = new GoloRemoteOrderInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, GoloRemoteOrderInfo entity, int offset) {
        // Every read is relative to offset; with offset 3, _id comes from cursor column 3 and
        // IS_READ from column 18.
        entity.setDbId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUser_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNick_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFace_thumb(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSerial_no(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreated(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setDescription(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSignature(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOnline_status(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAuto_code(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAuto_logos(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStatus(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDiagType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // Any non-zero stored value reads as true, so 1 becomes true and 0 false; NULL stays null
        // rather than becoming false.
        entity.setIsRead(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
    }

    @Override
    protected Long updateKeyAfterInsert(GoloRemoteOrderInfo entity, long rowId) {
        // Receives SQLite's new row id after an insert so the in-memory entity learns its key;
        // inserting into an empty table sets dbId to 1.
        entity.setDbId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(GoloRemoteOrderInfo entity) {
        // A null entity gives a null key instead of throwing.
        return entity == null ? null : entity.getDbId();
    }

    @Override
    protected boolean isEntityUpdateable() {
        // True lets greenDAO reload rows into an existing entity through the three-argument
        // readEntity.
        return true;
    }
}
