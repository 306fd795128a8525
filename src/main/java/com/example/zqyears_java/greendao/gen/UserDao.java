/*
 * Maps User objects to the USER table for greenDAO's AbstractDao. The id, the three path columns
 * and TIME_STAMP are nullable. TYPE, SUB_TYPE and TIME come from primitive fields and are declared
 * NOT NULL. createTable and dropTable issue the DDL. The bindValues overloads write fields to
 * slots 1 to 8, and the readEntity overloads read them back from offsets +0 to +7.
 * updateKeyAfterInsert stores the new rowid in the entity. The property ordinals, CREATE TABLE
 * order, bind indexes and cursor offsets must all agree.
 */
package com.example.zqyears_java.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.zqyears_java.greendao.bean.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER".
 * Written by hand in the form greenDAO 3 generates (its generator is a Gradle plugin).
 */
public class UserDao extends AbstractDao<User, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal equals the cursor offset and is one less than the bind index. For example,
         * Type has ordinal 4, so it is bound at 5 and read at offset + 4.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
        public final static Property ResultPath = new Property(2, String.class, "resultPath", false, "RESULT_PATH");
        public final static Property ResultPathTwo = new Property(3, String.class, "resultPathTwo", false, "RESULT_PATH_TWO");
        /**
         * type and subType are primitive ints, so their columns are INTEGER NOT NULL.
         */
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property SubType = new Property(5, int.class, "subType", false, "SUB_TYPE");
        public final static Property Time = new Property(6, long.class, "time", false, "TIME");
        /**
         * timeStamp is a String stored as TEXT, separate from the long TIME column. It can be
         * null.
         */
        public final static Property TimeStamp = new Property(7, String.class, "timeStamp", false, "TIME_STAMP");
    }


    /**
     * Builds the DAO without a session. DaoSession uses the two-argument form.
     */
    public UserDao(DaoConfig config) {
        super(config);
    }

    /**
     * Receives the session's cloned config, so the identity scope is per session.
     */
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, the statement becomes CREATE TABLE IF NOT EXISTS and does nothing for an
        // existing table. With false, an existing table makes SQLite raise an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT means SQLite never reuses the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"PATH\" TEXT," + // 1: path
                "\"RESULT_PATH\" TEXT," + // 2: resultPath
                "\"RESULT_PATH_TWO\" TEXT," + // 3: resultPathTwo
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"SUB_TYPE\" INTEGER NOT NULL ," + // 5: subType
                "\"TIME\" INTEGER NOT NULL ," + // 6: time
                "\"TIME_STAMP\" TEXT);"); // 7: timeStamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Clearing first means that the nullable fields skipped below are bound as NULL instead of
        // keeping earlier values.
        stmt.clearBindings();

        Long _id = entity.get_id();
        // A null _id makes SQLite assign the next id on insert. A set _id is written as given.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }

        String resultPath = entity.getResultPath();
        if (resultPath != null) {
            stmt.bindString(3, resultPath);
        }

        String resultPathTwo = entity.getResultPathTwo();
        if (resultPathTwo != null) {
            stmt.bindString(4, resultPathTwo);
        }
        // These three are always bound, which satisfies their NOT NULL columns. bindLong widens
        // the ints, so a type of 3 is stored as the integer 3.
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getSubType());
        stmt.bindLong(7, entity.getTime());

        String timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindString(8, timeStamp);
        }
    }

    /**
     * Same bindings for Android's SQLiteStatement. Change both overloads together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }

        String resultPath = entity.getResultPath();
        if (resultPath != null) {
            stmt.bindString(3, resultPath);
        }

        String resultPathTwo = entity.getResultPathTwo();
        if (resultPathTwo != null) {
            stmt.bindString(4, resultPathTwo);
        }
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getSubType());
        stmt.bindLong(7, entity.getTime());

        String timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindString(8, timeStamp);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0. A NULL key comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // The constructor arguments must follow User's all-arguments order: _id, path, resultPath,
        // resultPathTwo, type, subType, time, timeStamp. The primitive columns are read without
        // isNull because they cannot hold NULL.
        User entity = new User( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // path
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // resultPath
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // resultPathTwo
                cursor.getInt(offset + 4), // type
                cursor.getInt(offset + 5), // subType
                cursor.getLong(offset + 6), // time
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // timeStamp
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Refreshes an existing object in place and overwrites every field, using the same offsets
        // as the constructor form.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setResultPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setResultPathTwo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setSubType(cursor.getInt(offset + 5));
        entity.setTime(cursor.getLong(offset + 6));
        entity.setTimeStamp(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so the rowid is the new id and is stored back in the
        // entity.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(User entity) {
        // A null entity gives null here rather than throwing.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // A null entity throws here. A null _id means the row has not been stored yet.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
