/*
 * Maps BuyRequest objects to rows of the BUY_REQUEST table so greenDAO's AbstractDao can insert,
 * update, load and refresh them. createTable and dropTable issue the DDL. bindValues copies entity
 * fields into a prepared statement, and readKey and readEntity copy cursor columns back into an
 * entity. updateKeyAfterInsert writes the new rowid back into the entity after an insert. Four
 * things must list the columns in the same order: the Properties ordinals, the CREATE TABLE column
 * list, the bind indexes in bindValues (ordinal + 1) and the cursor offsets in readEntity (offset
 * + ordinal). If one of them changes, all four must change with it.
 */
package com.example.zqyears_java.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.zqyears_java.greendao.bean.BuyRequest;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BUY_REQUEST".
 * Written by hand in the form greenDAO 3 generates (its generator is a Gradle plugin).
 */
public class BuyRequestDao extends AbstractDao<BuyRequest, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "BUY_REQUEST";

    /**
     * Properties of entity BuyRequest.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position. For example, Token has ordinal 2, so bindValues
         * binds it at index 3 and readEntity reads it at offset + 2. Only Id is marked as the
         * primary key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * userId is a boxed Long, so a missing user id is stored as SQL NULL and read back as null
         * rather than 0.
         */
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property Token = new Property(2, String.class, "token", false, "TOKEN");
        public final static Property Timestamp = new Property(3, String.class, "timestamp", false, "TIMESTAMP");
        public final static Property ProductId = new Property(4, String.class, "productId", false, "PRODUCT_ID");
        public final static Property OutTradeNo = new Property(5, String.class, "outTradeNo", false, "OUT_TRADE_NO");
        public final static Property OpenId = new Property(6, String.class, "openId", false, "OPEN_ID");
        /**
         * Price and DayCount are stored as TEXT. Any SQL ordering on them compares strings, so
         * "10" sorts before "9".
         */
        public final static Property Price = new Property(7, String.class, "price", false, "PRICE");
        public final static Property DayCount = new Property(8, String.class, "dayCount", false, "DAY_COUNT");
        public final static Property BundleId = new Property(9, String.class, "bundleId", false, "BUNDLE_ID");
        public final static Property AppKey = new Property(10, String.class, "appKey", false, "APP_KEY");
    }


    /**
     * Builds the DAO without a session. DaoSession uses the two-argument constructor instead.
     */
    public BuyRequestDao(DaoConfig config) {
        super(config);
    }

    /**
     * DaoSession passes its own cloned config here, so this DAO's identity scope belongs to that
     * session.
     */
    public BuyRequestDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "BUY_REQUEST"
        // (...) and does nothing if the table already exists. With false, SQLite raises an error
        // for an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With INTEGER PRIMARY KEY AUTOINCREMENT, SQLite assigns ids itself and never reuses the
        // id of a deleted row. Every other column is nullable, which matches the null checks in
        // bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"BUY_REQUEST\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: userId
                "\"TOKEN\" TEXT," + // 2: token
                "\"TIMESTAMP\" TEXT," + // 3: timestamp
                "\"PRODUCT_ID\" TEXT," + // 4: productId
                "\"OUT_TRADE_NO\" TEXT," + // 5: outTradeNo
                "\"OPEN_ID\" TEXT," + // 6: openId
                "\"PRICE\" TEXT," + // 7: price
                "\"DAY_COUNT\" TEXT," + // 8: dayCount
                "\"BUNDLE_ID\" TEXT," + // 9: bundleId
                "\"APP_KEY\" TEXT);"); // 10: appKey
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist fails. dropAllTables passes
        // through whatever flag its caller gives.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUY_REQUEST\"";
        db.execSQL(sql);
    }

    /**
     * Binds each field at its property ordinal + 1, so id goes to 1, userId to 2 and so on up to
     * appKey at 11.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BuyRequest entity) {
        // Clearing first means that every slot skipped below because its field is null is bound as
        // NULL, instead of keeping a value from an earlier use of the statement.
        stmt.clearBindings();

        // A null id leaves slot 1 NULL, so on insert SQLite picks the next id. A non-null id
        // inserts the row with exactly that key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }

        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(4, timestamp);
        }

        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(5, productId);
        }

        String outTradeNo = entity.getOutTradeNo();
        if (outTradeNo != null) {
            stmt.bindString(6, outTradeNo);
        }

        String openId = entity.getOpenId();
        if (openId != null) {
            stmt.bindString(7, openId);
        }

        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(8, price);
        }

        String dayCount = entity.getDayCount();
        if (dayCount != null) {
            stmt.bindString(9, dayCount);
        }

        String bundleId = entity.getBundleId();
        if (bundleId != null) {
            stmt.bindString(10, bundleId);
        }

        String appKey = entity.getAppKey();
        if (appKey != null) {
            stmt.bindString(11, appKey);
        }
    }

    /**
     * Same bindings for Android's SQLiteStatement. Both overloads must be kept in step when a
     * column is added or reordered.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BuyRequest entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }

        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(4, timestamp);
        }

        String productId = entity.getProductId();
        if (productId != null) {
            stmt.bindString(5, productId);
        }

        String outTradeNo = entity.getOutTradeNo();
        if (outTradeNo != null) {
            stmt.bindString(6, outTradeNo);
        }

        String openId = entity.getOpenId();
        if (openId != null) {
            stmt.bindString(7, openId);
        }

        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(8, price);
        }

        String dayCount = entity.getDayCount();
        if (dayCount != null) {
            stmt.bindString(9, dayCount);
        }

        String bundleId = entity.getBundleId();
        if (bundleId != null) {
            stmt.bindString(10, bundleId);
        }

        String appKey = entity.getAppKey();
        if (appKey != null) {
            stmt.bindString(11, appKey);
        }
    }

    /**
     * Reads only the key column, at offset + 0. The offset lets the entity start partway into a
     * wider row: with offset 3, the key is at cursor index 3.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new entity through the all-arguments constructor, in ordinal order. isNull is
     * checked first, so a NULL id or userId stays null instead of being read as a number.
     */
    @Override
    public BuyRequest readEntity(Cursor cursor, int offset) {
        BuyRequest entity = new BuyRequest( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // token
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // timestamp
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // productId
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // outTradeNo
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // openId
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // price
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // dayCount
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // bundleId
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // appKey
        );
        return entity;
    }

    /**
     * Fills an existing entity in place rather than allocating a new one. It uses the same offsets
     * and null handling as the constructor form, and overwrites every field.
     */
    @Override
    public void readEntity(Cursor cursor, BuyRequest entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTimestamp(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProductId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOutTradeNo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOpenId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPrice(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDayCount(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBundleId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAppKey(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    /**
     * Because _id is an INTEGER PRIMARY KEY, SQLite's rowid and _id are the same value. An entity
     * inserted with a null id therefore leaves with its new key set.
     */
    @Override
    protected final Long updateKeyAfterInsert(BuyRequest entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity gives null here instead of throwing.
     */
    @Override
    public Long getKey(BuyRequest entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * A null id means the entity has no row yet. Unlike getKey, a null entity throws a
     * NullPointerException here.
     */
    @Override
    public boolean hasKey(BuyRequest entity) {
        return entity.getId() != null;
    }

    /**
     * Tells AbstractDao that this entity has setters it can write back through, such as the id set
     * in updateKeyAfterInsert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
