/*
 * Maps SearchRecordsBean to the SEARCH_RECORDS_BEAN table for greenDAO's AbstractDao. createTable
 * and dropTable shape the table, and bindValues fills insert and update statements. readKey and
 * readEntity rebuild entities from a cursor, and updateKeyAfterInsert stores the new row id.
 * Columns follow the Property ordinals 0 to 2, read at offset plus ordinal and bound at ordinal
 * plus one.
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
 * DAO for table "SEARCH_RECORDS_BEAN".
 */
public class SearchRecordsBeanDao extends AbstractDao<SearchRecordsBean, Long> {

    public static final String TABLENAME = "SEARCH_RECORDS_BEAN";

    /**
     * Properties of entity SearchRecordsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals and column names here must agree with createTable and with the offsets used in
         * readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
    }

    public SearchRecordsBeanDao(DaoConfig config) {
        super(config);
    }

    public SearchRecordsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TIME is NOT NULL because time is a primitive long; NAME may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_RECORDS_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"TIME\" INTEGER NOT NULL );"); // 2: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_RECORDS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchRecordsBean entity) {
        // Clears old values first because name is skipped when null; a reused statement would
        // otherwise keep the previous row's name.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, that is NULL, so AUTOINCREMENT assigns the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // time has ordinal 2 and so binds at parameter 3.
        stmt.bindLong(3, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchRecordsBean entity) {
        // Mirrors the DatabaseStatement overload for the raw Android statement; keep both in step.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SearchRecordsBean readEntity(Cursor cursor, int offset) {
        // time is read without isNull because its column cannot be NULL; a NULL name becomes null.
        return new SearchRecordsBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.getLong(offset + 2) // time
        );
    }

    @Override
    public void readEntity(Cursor cursor, SearchRecordsBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(SearchRecordsBean entity, long rowId) {
        // Stores the row id SQLite chose, so a later update or delete of this object hits the
        // right row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchRecordsBean entity) {
        // Returns null for a null entity and for one never inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SearchRecordsBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
