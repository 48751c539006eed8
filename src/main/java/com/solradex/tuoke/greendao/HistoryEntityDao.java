/*
 * Maps HistoryEntity objects to and from rows of the HISTORY_ENTITY table for greenDAO's
 * AbstractDao. The two bindValues overloads write id, type, value and create_time into bind slots
 * 1 to 4. Each readEntity reads the same four columns back, starting at a cursor offset. After an
 * insert, updateKeyAfterInsert copies the row id the database returned into the entity. getKey and
 * hasKey report that id to the base class.
 */
package com.solradex.tuoke.greendao;

import app.data.db.dao.DaoSession;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HISTORY_ENTITY".
*/
public class HistoryEntityDao extends AbstractDao {

    public static final String TABLENAME = "HISTORY_ENTITY";


    /**
     * Each Property takes the property ordinal, Java type, property name, primary-key flag and column
     * name. The ordinal is the cursor offset in readEntity and one less than the bind index in bindValues.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
        public final static Property Create_time = new Property(3, String.class, "create_time", false, "CREATE_TIME");
    }


    public HistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Binds the same four columns as the SQLiteStatement overload, through greenDAO's statement.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, Object o) {
        HistoryEntity entity = (HistoryEntity) o;
        // Clearing first matters because null fields are skipped below. Without it, a reused
        // statement would keep the previous entity's value in a slot instead of holding NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is not bound, so it stays NULL. This matches how readKey and readEntity
            // turn a NULL column back into null.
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
    public void bindValues(SQLiteStatement stmt, Object o) {
        HistoryEntity entity = (HistoryEntity) o;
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
    public Object readKey(Cursor cursor, int offset) {
        // Only the first column of the entity, the id, is read as the key. A NULL column yields
        // null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Object readEntity(Cursor cursor, int offset) {
        // Offsets are relative, so this works wherever the entity's columns start in the cursor
        // row. Column offset+i matches Property ordinal i.
        HistoryEntity entity = new HistoryEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // value
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // create_time
        );
        return entity;
    }
    
    @Override
    public Object updateKeyAfterInsert(Object o, long rowId) {
        HistoryEntity entity = (HistoryEntity) o;
        // The id the database gave the new row is written into the entity, so later updates and
        // deletes by key find that row. The same id is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Object getKey(Object o) {
        HistoryEntity entity = (HistoryEntity) o;
        // A null entity yields a null key. hasKey, by contrast, expects a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        // Builds a fresh entity with the other readEntity, then copies all four fields onto the
        // given one. The existing instance is refreshed in place rather than replaced.
        HistoryEntity read = (HistoryEntity) readEntity(cursor, offset);
        HistoryEntity target = (HistoryEntity) entity;
        target.setId(read.getId());
        target.setType(read.getType());
        target.setValue(read.getValue());
        target.setCreate_time(read.getCreate_time());
    }

    @Override
    public boolean hasKey(Object entity) {
        return ((HistoryEntity) entity).getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that rows of this entity may be updated.
        return true;
    }

}
