/*
 * Opens the search source picker from the dialing screen and registers a static records callback,
 * which saves the records it receives under this screen's task and then reloads the list.
 */
package app.ui.autodial.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solradex.tuoke.greendao.DialRecordEntity;
import com.solradex.tuoke.ui.autodial.DialingActivity;
import com.solradex.tuoke.ui.autodial.SelectSearchActivity;

import app.crm.core.db.DatabaseManager;

import java.util.List;

public class SearchButtonClickListener implements View.OnClickListener {
    public final DialingActivity activity;

    public SearchButtonClickListener(DialingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Context context = activity.context;
        context.startActivity(new Intent(context, SelectSearchActivity.class));
        // Assigning the static callback replaces any earlier one, such as the one set by
        // DialButtonCallback.onFromSearch, so later records go to this activity's task.
        DialingActivity.dialRecordsCallback = new DialingActivity.DialRecordsCallback() {
            @Override
            public void onDialRecords(List<DialRecordEntity> list) {
                for (DialRecordEntity record : list) {
                    record.setTask_id(activity.task.getId());
                    DatabaseManager.getInstance().saveDialRecord(record);
                }
                activity.refreshRecords();
            }
        };
    }
}
