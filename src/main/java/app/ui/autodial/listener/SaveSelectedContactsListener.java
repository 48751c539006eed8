/*
 * Turns the contacts checked in the picker into dial records for the dialing screen's current
 * task, then closes the picker. The selection is copied and sorted by the position of each
 * contact's letter group in the list. A number that already has a record for the task is skipped.
 * The dialing screen reloads its records once at the end. When no static selectCallback is set,
 * nothing is saved and the picker just closes.
 */
package app.ui.autodial.listener;

import android.view.View;

import com.solradex.tuoke.greendao.DialRecordEntity;
import com.solradex.tuoke.greendao.DialRecordEntityDao;
import com.solradex.tuoke.ui.autodial.ContactSelectActivity;
import com.solradex.tuoke.ui.autodial.model.ContactModel;

import app.crm.core.db.DatabaseManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SaveSelectedContactsListener implements View.OnClickListener {
    public final ContactSelectActivity activity;

    public SaveSelectedContactsListener(ContactSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Sorting a copy leaves the adapter's own selection as it was.
        ArrayList<ContactModel> selected = new ArrayList<>(activity.contactAdapter.selectedContacts);
        Collections.sort(selected, new Comparator<ContactModel>() {
            @Override
            public int compare(ContactModel c1, ContactModel c2) {
                int i1 = activity.contactAdapter.getPositionForLetter(c1.getFirstLetter());
                int i2 = activity.contactAdapter.getPositionForLetter(c2.getFirstLetter());
                // Contacts compare by the position of their group's header, and the sort is
                // stable, so contacts with the same letter keep their order from the copy; headers
                // at 0 and 5 put an A contact before a B contact.
                return i1 - i2;
            }
        });
        ContactSelectActivity.ContactSelectCallback selectCallback = ContactSelectActivity.selectCallback;
        if (selectCallback != null) {
            ContactSelectCallbackAdapter callbackAdapter = (ContactSelectCallbackAdapter) selectCallback;
            for (ContactModel c : selected) {
                // count the records that already exist for this task and number
                Long taskId = callbackAdapter.callback.listener.activity.task.getId();
                String number = c.getNumber();
                DialRecordEntityDao dialRecordDao = DatabaseManager.getInstance().daoSession.dialRecordEntityDao;
                long count = dialRecordDao.queryBuilder().where(DialRecordEntityDao.Properties.Task_id.eq(taskId),
                        DialRecordEntityDao.Properties.Phone.eq(number)).count();
                if (count != 0L) {
                    continue;
                }
                DialRecordEntity dial = new DialRecordEntity();
                dial.setTask_id(callbackAdapter.callback.listener.activity.task.getId());
                dial.setName(c.getContactName());
                dial.setPhone(c.getNumber());
                DatabaseManager.getInstance().saveDialRecord(dial);
            }
            callbackAdapter.callback.listener.activity.refreshRecords();
        }
        activity.finish();
    }
}
