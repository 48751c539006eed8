package app.ui.autodial.listener;

import android.database.Cursor;
import android.view.View;

import com.solradex.tuoke.greendao.DialRecordEntity;
import com.solradex.tuoke.greendao.DialRecordEntityDao;
import com.solradex.tuoke.ui.autodial.ContactSelectActivity;
import com.solradex.tuoke.ui.autodial.model.ContactModel;

import app.crm.core.db.DatabaseManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.greenrobot.greendao.DaoException;

/**
 * Saves the chosen contacts as dial records for the calling task, skipping numbers the task
 * already has, then closes the picker.
 */
public class SaveSelectedContactsListener implements View.OnClickListener {
    public final ContactSelectActivity activity;

    public SaveSelectedContactsListener(ContactSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A copy is sorted, so the adapter's own selection is left untouched.
        ArrayList<ContactModel> selected = new ArrayList<>(activity.contactAdapter.selectedContacts);
        // Contacts are ordered by the list position of their letter section; the sort is stable,
        // so contacts sharing a letter keep their order from the copy.
        Collections.sort(selected, new Comparator<ContactModel>() {
            @Override
            public int compare(ContactModel c1, ContactModel c2) {
                int i1 = activity.contactAdapter.getPositionForLetter(c1.getFirstLetter());
                int i2 = activity.contactAdapter.getPositionForLetter(c2.getFirstLetter());
                return i1 - i2;
            }
        });
        ContactSelectActivity.ContactSelectCallback selectCallback = ContactSelectActivity.selectCallback;
        // With no callback registered, nothing is saved and the picker just closes.
        if (selectCallback != null) {
            // The cast requires the registered callback to be a ContactSelectCallbackAdapter; any
            // other implementation throws ClassCastException here.
            ContactSelectCallbackAdapter callbackAdapter = (ContactSelectCallbackAdapter) selectCallback;
            for (ContactModel c : selected) {
                // count the records that already exist for this task and number
                Long taskId = callbackAdapter.callback.listener.activity.task.getId();
                String number = c.getNumber();
                DialRecordEntityDao dialRecordDao = DatabaseManager.getInstance().daoSession.dialRecordEntityDao;
                i.d.b.h.g_2 queryBuilder = new i.d.b.h.g_2<>(dialRecordDao);
                i.d.b.h.i_2 taskCondition = DialRecordEntityDao.Properties.Task_id.a(taskId);
                queryBuilder.d(taskCondition, DialRecordEntityDao.Properties.Phone.a(number));
                String tableName = queryBuilder.e.a_5.b;
                // The count statement starts from the record table under the alias "T", which is
                // the same alias passed to the builder on the next line.
                StringBuilder builder = new StringBuilder("SELECT COUNT(*) FROM \"" + tableName + "\" T ");
                queryBuilder.a(builder, "T");
                String sql = builder.toString();
                i.d.b.a_2 dao = queryBuilder.e;
                Object[] params = queryBuilder.c.toArray();
                i.d.b.h.a_2 countQuery = (i.d.b.h.d_2) new i.d.b.h.d_2.b_2<>(dao, sql, i.d.b.h.a_2.a(params), null).b();
                // Any thread other than the query's owner thread gets a DaoException here.
                if (Thread.currentThread() != countQuery.e) {
                    throw new DaoException("Method may be called only in owner thread, use forCurrentThread to get an instance for this thread");
                }
                i.d.b.e.b_2 database = countQuery.a.b;
                Cursor cursor = database.a.rawQuery(countQuery.c, countQuery.d);
                long count;
                try {
                    // The result must be exactly one row with one column; no row, extra rows or
                    // extra columns throw DaoException, and the cursor is closed either way.
                    if (!cursor.moveToNext()) {
                        throw new DaoException("No result for count");
                    }
                    if (!cursor.isLast()) {
                        throw new DaoException("Unexpected row count: " + cursor.getCount());
                    }
                    if (cursor.getColumnCount() != 1) {
                        throw new DaoException("Unexpected column count: " + cursor.getColumnCount());
                    }
                    count = cursor.getLong(0);
                } finally {
                    cursor.close();
                }
                // A number already recorded for this task, even once, is not added again.
                if (count != 0L) {
                    continue;
                }
                DialRecordEntity dial = new DialRecordEntity();
                dial.setTask_id(callbackAdapter.callback.listener.activity.task.getId());
                dial.setName(c.getContactName());
                dial.setPhone(c.getNumber());
                DatabaseManager.getInstance().saveDialRecord(dial);
            }
            // The dialing screen refreshes once, after all inserts.
            callbackAdapter.callback.listener.activity.refreshRecords();
        }
        // The picker closes whether or not anything was saved.
        activity.finish();
    }
}
