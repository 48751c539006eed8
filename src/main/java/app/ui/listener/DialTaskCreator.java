/*
 * Turns the operators listed on the mobile search detail screen into a named auto-dial task. On
 * confirm it saves a task row, then one record row per phone number of each operator, each linked
 * by the task id. It then opens the dialing screen for that task. Cancel does nothing.
 */
package app.ui.listener;

import android.text.TextUtils;

import app.crm.core.db.DatabaseManager;
import app.ui.autodial.listener.dialog.AutoDialDialog;

import com.solradex.tuoke.api.OperatorsDO;
import com.solradex.tuoke.greendao.DialRecordEntity;
import com.solradex.tuoke.greendao.DialTaskEntity;
import com.solradex.tuoke.ui.MobileSearchDetailActivity;
import com.solradex.tuoke.ui.autodial.DialingActivity;

public class DialTaskCreator implements AutoDialDialog.DialTaskListener {

    public final MobileSearchDetailActivity mobileSearchDetailActivity;

    public DialTaskCreator(MobileSearchDetailActivity mobileSearchDetailActivity) {
        this.mobileSearchDetailActivity = mobileSearchDetailActivity;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm(String s) {
        DialTaskEntity entity = new DialTaskEntity();
        entity.setTask_name(s);
        // Saved first because each record below reads entity.getId() as its task id.
        DatabaseManager.getInstance().saveTask(entity);
        for (OperatorsDO operator : mobileSearchDetailActivity.operators) {
            String name = operator.name;
            String mobile = operator.telephone;
            if(TextUtils.isEmpty(mobile)) {
                continue;
            }
            // An operator with several numbers joined by semicolons gets one record per number,
            // e.g. "A;B" gives two records with the same name. An empty telephone is skipped
            // above.
            String[] phoneSplits = mobile.split(";");
            for (String phone : phoneSplits) {
                DialRecordEntity recordEntity = new DialRecordEntity();
                recordEntity.setName(name);
                recordEntity.setPhone(phone);
                recordEntity.setTask_id(entity.getId());
                DatabaseManager.getInstance().saveRecord(recordEntity);
            }
        }
        DialingActivity.start(mobileSearchDetailActivity.context, entity);
    }
}
