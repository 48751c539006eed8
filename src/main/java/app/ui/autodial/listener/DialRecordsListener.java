/*
 * Receives the records picked in a search, stamps each one with the dialing screen's current task
 * id, saves them one by one and then reloads the screen's list.
 */
package app.ui.autodial.listener;

import com.solradex.tuoke.greendao.DialRecordEntity;
import com.solradex.tuoke.ui.autodial.DialingActivity;

import app.crm.core.db.DatabaseManager;

import java.util.List;

public class DialRecordsListener implements DialingActivity.DialRecordsCallback {
    public final DialButtonCallback dialCallback;

    public DialRecordsListener(DialButtonCallback dialCallback) {
        this.dialCallback = dialCallback;
    }

    @Override
    public void onDialRecords(List<DialRecordEntity> list) {
        for (DialRecordEntity record : list) {
            record.setTask_id(dialCallback.listener.activity.task.getId());
            DatabaseManager.getInstance().saveDialRecord(record);
        }
        // The refresh runs once for the whole batch, and an empty list still triggers it.
        dialCallback.listener.activity.refreshRecords();
    }
}
