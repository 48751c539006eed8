package app.crm.core.db;

import app.data.db.dao.DaoSession;

import com.solradex.tuoke.greendao.DialRecordEntity;
import com.solradex.tuoke.greendao.DialTaskEntity;

/**
 * Holds the greenDAO session that MyApp opens on hand_keyuan.db; the dial screens save through it.
 */
public class DatabaseManager {

    private static final DatabaseManager INSTANCE = new DatabaseManager();

    public DaoSession daoSession;

    public static DatabaseManager getInstance() {
        return INSTANCE;
    }

    /** Inserts the task; greenDAO sets its id. */
    public void insertTask(DialTaskEntity task) {
        daoSession.dialTaskEntityDao.insert(task);
    }

    public void saveTask(DialTaskEntity task) {
        insertTask(task);
    }

    public void insertRecord(DialRecordEntity record) {
        daoSession.dialRecordEntityDao.insert(record);
    }

    public void saveRecord(DialRecordEntity record) {
        insertRecord(record);
    }

    /** Inserts a new record or replaces the one with the same id. */
    public void saveDialRecord(DialRecordEntity record) {
        daoSession.dialRecordEntityDao.insertOrReplace(record);
    }
}
