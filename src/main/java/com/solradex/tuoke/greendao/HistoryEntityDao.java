package com.solradex.tuoke.greendao;

import app.client.core.data.DaoSession;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import i.d.b.a_2;
import i.d.b.d_2;
import i.d.b.e.c_2;

/**
 * DAO for table "HISTORY_ENTITY".
*/
public class HistoryEntityDao extends a_2 {

    /**
     * Table name the DAO reads and writes; the column names come from Properties below.
     */
    public static final String TABLENAME = "HISTORY_ENTITY";


    /**
     * Each d_2 takes the property ordinal, Java type, property name, primary-key flag and column
     * name. The ordinal is the cursor offset in m and one less than the bind index in c and d.
     */
    public static class Properties {
        public final static d_2 Id = new d_2(0, Long.class, "id", true, "_id");
        public final static d_2 Type = new d_2(1, String.class, "type", false, "TYPE");
        public final static d_2 Value = new d_2(2, String.class, "value", false, "VALUE");
        public final static d_2 Create_time = new d_2(3, String.class, "create_time", false, "CREATE_TIME");
    }


    public HistoryEntityDao(i.d.b.g.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Binds the same four columns as c, through the statement held in stmt.a.
     */
    @Override
    public void d(c_2 stmt, Object o) {
        HistoryEntity entity = (HistoryEntity) o;
        // Clearing first matters because null fields are skipped below. A skipped index stays NULL
        // instead of keeping the last entity's value.
        stmt.a.clearBindings();
 
        // A null id leaves index 1 unbound, so SQLite assigns the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.a.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.a.bindString(2, type);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.a.bindString(3, value);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.a.bindString(4, create_time);
        }
    }

    @Override
    public void c(SQLiteStatement stmt, Object o) {
        HistoryEntity entity = (HistoryEntity) o;
        // Bind indexes 1 to 4 follow the Properties ordinals 0 to 3 plus one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(4, create_time);
        }
    }

    @Override
    public Object n(Cursor cursor, int offset) {
        // Reads only the key column, so a NULL _id gives a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Object m(Cursor cursor, int offset) {
        // Constructor arguments must follow column order: id, type, value, create_time.
        HistoryEntity entity = new HistoryEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // value
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // create_time
        );
        return entity;
    }
    
    @Override
    public Object r(Object o, long rowId) {
        HistoryEntity entity = (HistoryEntity) o;
        // After an insert, the entity takes the new row id so later updates and deletes find the
        // same row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Object g(Object o) {
        HistoryEntity entity = (HistoryEntity) o;
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
}
