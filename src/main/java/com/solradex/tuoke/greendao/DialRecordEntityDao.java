/*
 * Maps DialRecordEntity to the DIAL_RECORD_ENTITY table for greenDAO's AbstractDao. Properties
 * fixes each field's column index, and bindValues, readKey and readEntity all rely on that order:
 * _id is index 0 and bind slot 1, through CREATE_TIME at index 7 and slot 8. After an insert,
 * updateKeyAfterInsert stores the new row id in the entity, and hasKey and getKey use that id to
 * tell stored records from new ones.
 */
package com.solradex.tuoke.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.data.db.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DIAL_RECORD_ENTITY".
*/
public class DialRecordEntityDao extends AbstractDao {

    public static final String TABLENAME = "DIAL_RECORD_ENTITY";

    /**
     * Properties of entity DialRecordEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal is the cursor index in readEntity and one less than the bind
         * slot in bindValues, so reordering here means changing both methods.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Task_id = new Property(1, Long.class, "task_id", false, "TASK_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property Duration = new Property(4, Integer.class, "duration", false, "DURATION");
        public final static Property Type = new Property(5, Integer.class, "type", false, "TYPE");
        public final static Property Datetime = new Property(6, String.class, "datetime", false, "DATETIME");
        public final static Property Create_time = new Property(7, String.class, "create_time", false, "CREATE_TIME");
    }


    public DialRecordEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Object object) {
        DialRecordEntity entity = (DialRecordEntity) object;
        // The statement is reused across entities. Clearing it first makes each null field below
        // bind as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(2, task_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        Integer duration = entity.getDuration();
        if (duration != null) {
            // Integer values are widened to long, because SQLite statements bind integers only as
            // long.
            stmt.bindLong(5, duration);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(6, type);
        }
 
        String datetime = entity.getDatetime();
        if (datetime != null) {
            stmt.bindString(7, datetime);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(8, create_time);
        }
    }

    /**
     * The same bindings for greenDAO's DatabaseStatement wrapper. Both overloads must change
     * together, or the two statement types would write different values.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, Object object) {
        DialRecordEntity entity = (DialRecordEntity) object;
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long task_id = entity.getTask_id();
        if (task_id != null) {
            stmt.bindLong(2, task_id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }
 
        Integer duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(5, duration);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(6, type);
        }
 
        String datetime = entity.getDatetime();
        if (datetime != null) {
            stmt.bindString(7, datetime);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(8, create_time);
        }
    }

    /**
     * Returns null both for a null entity and for one never inserted, whose id is still null.
     */
    @Override
    public Object getKey(Object object) {
        DialRecordEntity entity = (DialRecordEntity) object;
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The key is the first column, so it is read at offset itself, and offset lets the row start
     * after other columns in the cursor.
     */
    @Override
    public Object readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Reads columns offset through offset+7 in Property order. With offset 0, DURATION is index 4,
     * and a NULL there gives a null duration instead of a number from getInt.
     */
    @Override
    public Object readEntity(Cursor cursor, int offset) {
        DialRecordEntity entity = new DialRecordEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // task_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phone
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // duration
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // datetime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // create_time
        );
        return entity;
    }
    
    /**
     * Copies the SQLite row id into the entity after an insert, so hasKey turns true and later
     * updates target the same row.
     */
    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        ((DialRecordEntity) entity).setId(rowId);
        return rowId;
    }

    /**
     * Builds a temporary entity and copies its eight stored fields into the given one, so holders
     * of that instance see fresh values, and its isDialing flag is left as it was.
     */
    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        DialRecordEntity read = (DialRecordEntity) readEntity(cursor, offset);
        DialRecordEntity target = (DialRecordEntity) entity;
        target.setId(read.getId());
        target.setTask_id(read.getTask_id());
        target.setName(read.getName());
        target.setPhone(read.getPhone());
        target.setDuration(read.getDuration());
        target.setType(read.getType());
        target.setDatetime(read.getDatetime());
        target.setCreate_time(read.getCreate_time());
    }

    /**
     * A null id marks an entity that has not been inserted yet.
     */
    @Override
    public boolean hasKey(Object entity) {
        return ((DialRecordEntity) entity).getId() != null;
    }

    /**
     * Returning true lets greenDAO run updates on stored rows of this entity.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
