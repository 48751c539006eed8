/*
 * Builds an auto-dial task from the places selected in MapSearchActivity once the user confirms a
 * task name. The task is inserted first, then each selected row's numbers become dial records
 * linked to the task's id. Finally DialingActivity starts with that task. Cancelling does nothing.
 */
package app.ui.listener;

import android.text.TextUtils;

import app.crm.core.db.DatabaseManager;
import app.ui.autodial.listener.dialog.AutoDialDialog;

import com.solradex.tuoke.api.GaodeDO;
import com.solradex.tuoke.greendao.DialRecordEntity;
import com.solradex.tuoke.greendao.DialTaskEntity;
import com.solradex.tuoke.ui.MapSearchActivity;
import com.solradex.tuoke.ui.autodial.DialingActivity;

import java.util.ArrayList;

public class DialTaskCreateListener implements AutoDialDialog.DialTaskListener {
    public final MapSearchActivity activity;

    public DialTaskCreateListener(MapSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String taskName) {
        DialTaskEntity dialTaskEntity = new DialTaskEntity();
        dialTaskEntity.setTask_name(taskName);
        // The records below read the task's id, so the task is inserted before any of them.
        DatabaseManager.getInstance().insertTask(dialTaskEntity);

        ArrayList<GaodeDO> yellowPageEntities = (ArrayList) activity.adapter.getSelectedItems();
        for (GaodeDO gaodeDO : yellowPageEntities) {
            String name = gaodeDO.name;
            String phone = gaodeDO.tel;
            if (TextUtils.isEmpty(phone))
                continue;
            // A tel value of "a;b" yields two records that share the row's name. Rows with an
            // empty tel were skipped just above.
            String[] array = phone.split(";");
            for (String p : array) {
                DialRecordEntity dialRecordEntity = new DialRecordEntity();
                dialRecordEntity.setName(name);
                dialRecordEntity.setPhone(p);
                dialRecordEntity.setTask_id(dialTaskEntity.getId());
                DatabaseManager.getInstance().insertRecord(dialRecordEntity);
            }
        }
        DialingActivity.start(activity.self, dialTaskEntity);
    }

    @Override
    public void onCancel() {

    }
}
