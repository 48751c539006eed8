/*
 * Maps DialTaskEntity to the DIAL_TASK_ENTITY table for greenDAO. The six Properties fix column
 * indexes 0 to 5, and the bind and read methods follow the same order, with bind slots one higher
 * than the index. After an insert, updateKeyAfterInsert places the row id in the entity, and
 * hasKey then reports it as stored.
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
 * DAO for table "DIAL_TASK_ENTITY".
*/
public class DialTaskEntityDao extends AbstractDao {

    public static final String TABLENAME = "DIAL_TASK_ENTITY";

    /**
     * Properties of entity DialTaskEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinals here are the cursor indexes in readEntity and one less than the bind slots
         * in bindValues, so all three must stay in step.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, Long.class, "user_id", false, "USER_ID");
        public final static Property Task_name = new Property(2, String.class, "task_name", false, "TASK_NAME");
        public final static Property Phone_count = new Property(3, Integer.class, "phone_count", false, "PHONE_COUNT");
        public final static Property Dialed_count = new Property(4, Integer.class, "dialed_count", false, "DIALED_COUNT");
        public final static Property Create_time = new Property(5, String.class, "create_time", false, "CREATE_TIME");
    }


    public DialTaskEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Object object) {
        DialTaskEntity entity = (DialTaskEntity) object;
        // Clearing first makes a null field bind as SQL NULL rather than reuse the value from the
        // previous entity on this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(2, user_id);
        }
 
        String task_name = entity.getTask_name();
        if (task_name != null) {
            stmt.bindString(3, task_name);
        }
 
        Integer phone_count = entity.getPhone_count();
        if (phone_count != null) {
            // The Integer counters are widened to long for binding.
            stmt.bindLong(4, phone_count);
        }
 
        Integer dialed_count = entity.getDialed_count();
        if (dialed_count != null) {
            stmt.bindLong(5, dialed_count);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(6, create_time);
        }
    }

    /**
     * Must stay identical to the SQLiteStatement overload, since greenDAO uses whichever statement
     * type its database wrapper provides.
     */
    @Override
    public void bindValues(DatabaseStatement stmt, Object object) {
        DialTaskEntity entity = (DialTaskEntity) object;
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long user_id = entity.getUser_id();
        if (user_id != null) {
            stmt.bindLong(2, user_id);
        }
 
        String task_name = entity.getTask_name();
        if (task_name != null) {
            stmt.bindString(3, task_name);
        }
 
        Integer phone_count = entity.getPhone_count();
        if (phone_count != null) {
            stmt.bindLong(4, phone_count);
        }
 
        Integer dialed_count = entity.getDialed_count();
        if (dialed_count != null) {
            stmt.bindLong(5, dialed_count);
        }
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(6, create_time);
        }
    }

    /**
     * Null for a null entity as well as for an entity whose id is still unset.
     */
    @Override
    public Object getKey(Object object) {
        DialTaskEntity entity = (DialTaskEntity) object;
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public Object readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Object readEntity(Cursor cursor, int offset) {
        DialTaskEntity entity = new DialTaskEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // task_name
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // phone_count
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // dialed_count
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // create_time
        );
        return entity;
    }
    
    /**
     * Writes the new row id back so the entity counts as stored afterwards.
     */
    @Override
    public Object updateKeyAfterInsert(Object entity, long rowId) {
        ((DialTaskEntity) entity).setId(rowId);
        return rowId;
    }

    @Override
    public void readEntity(Cursor cursor, Object entity, int offset) {
        DialTaskEntity read = (DialTaskEntity) readEntity(cursor, offset);
        DialTaskEntity target = (DialTaskEntity) entity;
        target.setId(read.getId());
        target.setUser_id(read.getUser_id());
        target.setTask_name(read.getTask_name());
        target.setPhone_count(read.getPhone_count());
        target.setDialed_count(read.getDialed_count());
        target.setCreate_time(read.getCreate_time());
    }

    /**
     * True once an id is set, whether by updateKeyAfterInsert or by the caller.
     */
    @Override
    public boolean hasKey(Object entity) {
        return ((DialTaskEntity) entity).getId() != null;
    }

    /**
     * Allows greenDAO to run updates on stored tasks.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
