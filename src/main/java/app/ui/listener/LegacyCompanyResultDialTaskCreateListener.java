/*
 * When the user enters a name for a new auto-dial task, creates the task in the local database,
 * adds one dial record per phone number of each selected company, then opens the dialing screen
 * with that task.
 */
package app.ui.listener;

import android.text.TextUtils;

import app.ui.autodial.listener.dialog.AutoDialDialog;
import com.solradex.tuoke.api.CompanyDO;
import com.solradex.tuoke.greendao.DialRecordEntity;
import com.solradex.tuoke.greendao.DialTaskEntity;
import com.solradex.tuoke.ui.CompanySearchResultActivity;
import com.solradex.tuoke.ui.autodial.DialingActivity;

import java.util.ArrayList;

import app.crm.core.db.DatabaseManager;

/**
 * 自动拨号任务名生成完成回调
 */
public class LegacyCompanyResultDialTaskCreateListener implements AutoDialDialog.DialTaskListener {
    public final CompanySearchResultActivity activity;

    public LegacyCompanyResultDialTaskCreateListener(CompanySearchResultActivity a) {
        activity = a;
    }

    /**
     * Cancelling the name dialog creates no task and opens nothing.
     */
    @Override
    public void onCancelled() {

    }

    // 将选中的电话添加到数据库
    @Override
    public void onTaskNameEntered(String taskName) {
        // 创建任务
        DialTaskEntity task = new DialTaskEntity();
        task.setTask_name(taskName);
        // The task is inserted before any record because each record stores task.getId(), which is
        // read after this insert.
        DatabaseManager.getInstance().insertTask(task);

        // 遍历已选中的公司电话号码，添加到数据库
        ArrayList<CompanyDO> companies = (ArrayList<CompanyDO>) (ArrayList) activity.adapter.getSelectedItems();
        for (CompanyDO c : companies) {
            String name = c.company_name;
            String phones = c.telephone;
            // A company with no phone string adds no records, but the dialing screen still opens.
            if (TextUtils.isEmpty(phones)) {
                continue;
            }
            // Numbers are separated by ';': "111;222" gives two records with the same company
            // name; split drops trailing empty pieces.
            String[] ss = phones.split(";");
            for (String s : ss) {
                // 创建数据库记录，存入数据库
                DialRecordEntity record = new DialRecordEntity();
                record.setName(name);
                record.setPhone(s);
                record.setTask_id(task.getId());
                DatabaseManager.getInstance().insertRecord(record);
            }
        }

        // 启动拨号界面
        DialingActivity.start(activity.activity, task);
    }
}
