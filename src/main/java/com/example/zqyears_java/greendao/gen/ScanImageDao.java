/*
 * Maps ScanImage objects to the SCAN_IMAGE table for greenDAO's AbstractDao. The table has three
 * columns: a nullable auto-assigned _id, a nullable PATH text and a required TIME integer.
 * createTable and dropTable issue the DDL. bindValues writes the fields to statement slots 1 to 3,
 * and readEntity reads them from cursor offsets +0 to +2. updateKeyAfterInsert copies the new
 * rowid into the entity. The property ordinals, column order, bind indexes and cursor offsets must
 * all stay aligned.
 */
package com.example.zqyears_java.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.zqyears_java.greendao.bean.ScanImage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SCAN_IMAGE".
 * Written by hand in the form greenDAO 3 generates (its generator is a Gradle plugin).
 */
public class ScanImageDao extends AbstractDao<ScanImage, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "SCAN_IMAGE";

    public static class Properties {
        /**
         * Ordinals 0 to 2 equal the cursor offsets and are one less than the bind indexes.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
        /**
         * time is a primitive long, so the TIME column is declared NOT NULL and is bound without a
         * null check.
         */
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
    }

    public ScanImageDao(DaoConfig config) {
        super(config);
    }

    public ScanImageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, an existing table is left alone. With false, creating it again raises an
        // SQLite error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SCAN_IMAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"PATH\" TEXT," + // 1: path
                "\"TIME\" INTEGER NOT NULL );"); // 2: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCAN_IMAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ScanImage entity) {
        // Clearing first means that a null _id or path is bound as NULL, not as a value left over
        // from an earlier use of the statement.
        stmt.clearBindings();
        Long _id = entity.get_id();
        // A null _id makes SQLite assign the next id on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
        // Slot 3 is always filled, which satisfies the NOT NULL constraint on TIME.
        stmt.bindLong(3, entity.getTime());
    }

    /**
     * Same bindings for Android's SQLiteStatement. Keep this overload in step with the one above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ScanImage entity) {
        stmt.clearBindings();
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
        stmt.bindLong(3, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0. A NULL key is returned as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ScanImage readEntity(Cursor cursor, int offset) {
        // time is read without an isNull check because the column can never hold NULL.
        return new ScanImage( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // path
                cursor.getLong(offset + 2) // time
        );
    }

    @Override
    public void readEntity(Cursor cursor, ScanImage entity, int offset) {
        // Refreshes an existing object in place, using the same offsets as the constructor form.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(ScanImage entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so the rowid is the id. The entity leaves the insert
        // carrying its new key.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ScanImage entity) {
        // A null entity gives null here instead of throwing.
        return entity != null ? entity.get_id() : null;
    }

    @Override
    public boolean hasKey(ScanImage entity) {
        // A null entity throws here. An entity with a null _id counts as not yet stored.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
