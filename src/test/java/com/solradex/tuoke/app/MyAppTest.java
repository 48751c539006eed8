/*
 * Checks that the Robolectric application is MyApp and that its start-up has opened the dial
 * database behind DatabaseManager. The test first reads the table names straight from SQLite and
 * the database file path. It then stores a task and two records through the manager and reads them
 * back through the DAOs, so both the write path and the task-to-record link by task id are
 * covered.
 */
package com.solradex.tuoke.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.crm.core.db.DatabaseManager;
import app.data.db.dao.DaoSession;

import com.solradex.tuoke.greendao.DialRecordEntity;
import com.solradex.tuoke.greendao.DialRecordEntityDao;
import com.solradex.tuoke.greendao.DialTaskEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyAppTest {

    @Test
    public void startOpensTheDialDatabaseAndKeepsATaskWithItsRecords() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);

        // The raw SQLiteDatabase is taken from the shared DaoSession so that sqlite_master can be
        // queried directly, outside the DAOs.
        SQLiteDatabase db = (SQLiteDatabase) DatabaseManager.getInstance().daoSession.getDatabase().getRawDatabase();
        List<String> tables = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' ORDER BY name", null)) {
            while (c.moveToNext()) {
                tables.add(c.getString(0));
            }
        }
        // containsAll rather than an exact list, so SQLite's and Android's own tables, such as
        // android_metadata, cannot break the check.
        assertTrue(tables.containsAll(java.util.Arrays.asList(
                "DIAL_RECORD_ENTITY", "DIAL_TASK_ENTITY", "HISTORY_ENTITY")));
        assertTrue(db.getPath().endsWith("hand_keyuan.db"));

        DatabaseManager manager = DatabaseManager.getInstance();
        DialTaskEntity task = new DialTaskEntity(null, 7L, "今日任务", 2, 0, "2026-12-16 10:00:00");
        manager.insertTask(task);
        for (String phone : new String[]{"13800000001", "13800000002"}) {
            // Each record uses task.getId(). The task was built with a null id, so this relies on
            // insertTask having filled the id in.
            DialRecordEntity record = new DialRecordEntity(null, task.getId(), "客户" + phone, phone, 0, 0, null,
                    "2026-12-16 10:00:00");
            manager.insertRecord(record);
        }

        DaoSession session = manager.daoSession;
        // detachAll empties the DAO's identity scope, so load reads the row back from the database
        // instead of handing back the object that was just inserted.
        session.dialTaskEntityDao.detachAll();
        DialTaskEntity loaded = (DialTaskEntity) session.dialTaskEntityDao.load(task.getId());
        assertEquals("今日任务", loaded.getTask_name());
        // Ordering by phone makes index 1 the second number, 13800000002, whatever order the rows
        // were written in.
        List<?> records = session.dialRecordEntityDao.queryBuilder()
                .where(DialRecordEntityDao.Properties.Task_id.eq(task.getId()))
                .orderAsc(DialRecordEntityDao.Properties.Phone).list();
        assertEquals(2, records.size());
        assertEquals("13800000002", ((DialRecordEntity) records.get(1)).getPhone());
    }
}
