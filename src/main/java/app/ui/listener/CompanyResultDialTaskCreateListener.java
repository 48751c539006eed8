/*
 * Turns a named dial task into database rows and starts dialing. The task entity is inserted
 * first. Each number of each selected company then becomes a dial record tied to that task.
 * Finally the dialing screen opens with the same task entity. Cancelling the naming dialog does
 * nothing.
 */
package app.ui.listener;

import android.text.TextUtils;

import app.crm.core.db.DatabaseManager;
import app.ui.autodial.listener.dialog.AutoDialDialog;
import com.solradex.tuoke.api.CompanyDO;
import com.solradex.tuoke.greendao.DialRecordEntity;
import com.solradex.tuoke.greendao.DialTaskEntity;
import com.solradex.tuoke.ui.CompanySearchResultNewActivity;
import com.solradex.tuoke.ui.autodial.DialingActivity;

import java.util.ArrayList;

/**
 * Creates a dial task from the companies selected in the result adapter and opens the dialing
 * screen for it.
 */
public class CompanyResultDialTaskCreateListener implements AutoDialDialog.DialTaskListener {
    final CompanySearchResultNewActivity activity;

    public CompanyResultDialTaskCreateListener(CompanySearchResultNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onTaskCreate(String str) {
        DialTaskEntity dialTaskEntity = new DialTaskEntity();
        dialTaskEntity.setTask_name(str);
        // The task is inserted before any record is built, because each record copies
        // dialTaskEntity.getId() into its task_id.
        DatabaseManager.getInstance().insertTask(dialTaskEntity);
        // The adapter's selection is cast through a raw ArrayList to CompanyDO, so it must contain
        // only CompanyDO items.
        for (CompanyDO companyDO : (ArrayList<CompanyDO>) (ArrayList) this.activity.adapter.getSelectedList()) {
            String company_name = companyDO.company_name;
            String telephone = companyDO.telephone;
            // A company with a null or empty telephone adds no records. With nothing selected, the
            // task still exists with no records and dialing still starts.
            if (!TextUtils.isEmpty(telephone)) {
                // One dial record per number in the ';'-separated list
                for (String phone : telephone.split(";")) {
                    // With String.split, "a;b" gives two records under one company name. "a;;b"
                    // also stores an empty phone in the middle, while trailing separators add
                    // nothing.
                    DialRecordEntity dialRecordEntity = new DialRecordEntity();
                    dialRecordEntity.setName(company_name);
                    dialRecordEntity.setPhone(phone);
                    dialRecordEntity.setTask_id(dialTaskEntity.getId());
                    DatabaseManager.getInstance().insertRecord(dialRecordEntity);
                }
            }
        }
        // The screen receives the same entity whose id the records were given.
        DialingActivity.start(this.activity.activity, dialTaskEntity);
    }
}
