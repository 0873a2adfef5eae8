/*
 * Maps BrowseRecordsBean to the BROWSE_RECORDS_BEAN SQLite table for greenDAO's AbstractDao, which
 * calls these hooks. createTable and dropTable shape the table; bindValues copies an entity into
 * an insert or update statement. readKey and readEntity build entities back from a cursor, and
 * updateKeyAfterInsert stores the new row id. All of them share one column order, given by the
 * Property ordinals 0 to 9, so each column sits at offset plus ordinal in the cursor and at
 * ordinal plus one among the statement parameters.
 */
package com.test.cheng.practice.model.daobean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BROWSE_RECORDS_BEAN".
 */
public class BrowseRecordsBeanDao extends AbstractDao<BrowseRecordsBean, Long> {

    public static final String TABLENAME = "BROWSE_RECORDS_BEAN";

    /**
     * Properties of entity BrowseRecordsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal and its last is the column name; the
         * ordinals must follow the CREATE TABLE order, since readEntity reads column n at offset +
         * n.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GoodsId = new Property(1, String.class, "goodsId", false, "GOODS_ID");
        public final static Property GoodsName = new Property(2, String.class, "goodsName", false, "GOODS_NAME");
        /**
         * double.class and long.class mark columns that can never hold null, matching the NOT NULL
         * in createTable.
         */
        public final static Property ShopPrice = new Property(3, double.class, "shopPrice", false, "SHOP_PRICE");
        public final static Property ThumbUrl = new Property(4, String.class, "thumbUrl", false, "THUMB_URL");
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
        public final static Property Bindtype = new Property(6, String.class, "bindtype", false, "BINDTYPE");
        public final static Property Unit = new Property(7, String.class, "unit", false, "UNIT");
        public final static Property GoodsNum = new Property(8, String.class, "goodsNum", false, "GOODS_NUM");
        public final static Property CartNum = new Property(9, String.class, "cartNum", false, "CART_NUM");
    }

    public BrowseRecordsBeanDao(DaoConfig config) {
        super(config);
    }

    public BrowseRecordsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, creating a table that already exists fails; the empty string
        // leaves a plain CREATE TABLE.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BROWSE_RECORDS_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GOODS_ID\" TEXT," + // 1: goodsId
                "\"GOODS_NAME\" TEXT," + // 2: goodsName
                "\"SHOP_PRICE\" REAL NOT NULL ," + // 3: shopPrice
                "\"THUMB_URL\" TEXT," + // 4: thumbUrl
                "\"TIME\" INTEGER NOT NULL ," + // 5: time
                "\"BINDTYPE\" TEXT," + // 6: bindtype
                "\"UNIT\" TEXT," + // 7: unit
                "\"GOODS_NUM\" TEXT," + // 8: goodsNum
                "\"CART_NUM\" TEXT);"); // 9: cartNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BROWSE_RECORDS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BrowseRecordsBean entity) {
        // Statements may be reused across rows, and null values below are skipped rather than
        // bound, so without clearing, a null goodsName would keep the previous row's name instead
        // of becoming NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, which SQLite reads as NULL, so the INTEGER PRIMARY
        // KEY AUTOINCREMENT column gets a fresh row id; a set id is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        bindString(stmt, 2, entity.getGoodsId());
        bindString(stmt, 3, entity.getGoodsName());
        // Parameter indices are the ordinal plus one because SQLite counts parameters from 1:
        // shopPrice has ordinal 3 and binds at 4.
        stmt.bindDouble(4, entity.getShopPrice());
        bindString(stmt, 5, entity.getThumbUrl());
        stmt.bindLong(6, entity.getTime());
        bindString(stmt, 7, entity.getBindtype());
        bindString(stmt, 8, entity.getUnit());
        bindString(stmt, 9, entity.getGoodsNum());
        bindString(stmt, 10, entity.getCartNum());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BrowseRecordsBean entity) {
        // Does the same binding as the DatabaseStatement overload, for the raw Android statement;
        // the two must change together.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        bindString(stmt, 2, entity.getGoodsId());
        bindString(stmt, 3, entity.getGoodsName());
        stmt.bindDouble(4, entity.getShopPrice());
        bindString(stmt, 5, entity.getThumbUrl());
        stmt.bindLong(6, entity.getTime());
        bindString(stmt, 7, entity.getBindtype());
        bindString(stmt, 8, entity.getUnit());
        bindString(stmt, 9, entity.getGoodsNum());
        bindString(stmt, 10, entity.getCartNum());
    }

    /**
     * Skips null so that, after clearBindings, the parameter stays NULL; Android's bindString
     * throws when handed null.
     */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    private static void bindString(SQLiteStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is the first
        // of them; a NULL id yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BrowseRecordsBean readEntity(Cursor cursor, int offset) {
        // shopPrice and time are read without isNull because their columns are NOT NULL; a NULL
        // text column becomes null, not an empty string.
        return new BrowseRecordsBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // goodsId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // goodsName
                cursor.getDouble(offset + 3), // shopPrice
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // thumbUrl
                cursor.getLong(offset + 5), // time
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // bindtype
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // unit
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // goodsNum
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // cartNum
        );
    }

    @Override
    public void readEntity(Cursor cursor, BrowseRecordsBean entity, int offset) {
        // Overwrites every field of an existing entity in place with the same mapping as the other
        // readEntity, so a reused object keeps none of its old values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGoodsId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGoodsName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShopPrice(cursor.getDouble(offset + 3));
        entity.setThumbUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
        entity.setBindtype(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUnit(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGoodsNum(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCartNum(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(BrowseRecordsBean entity, long rowId) {
        // Writes the id SQLite assigned back into the entity, so a later update or delete of the
        // same object targets that row; the first insert into an empty table gives rowId 1, and
        // getId then returns 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BrowseRecordsBean entity) {
        // Returns null both for a null entity and for one not yet inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(BrowseRecordsBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows update() on these entities, located by the key from getKey.
        return true;
    }

}
