/*
 * Turns a named dial task into stored rows and then opens the dialing screen. It inserts a
 * DialTaskEntity, then inserts one DialRecordEntity for each phone number of each selected
 * customer in the search adapter, all tied to the task id. Finally it starts DialingActivity with
 * the task.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.solradex.tuoke.api.CustomerDO;
import com.solradex.tuoke.greendao.DialRecordEntity;
import com.solradex.tuoke.greendao.DialTaskEntity;
import com.solradex.tuoke.ui.autodial.DialingActivity;

import java.util.ArrayList;
import java.util.List;

import app.common.base.util.ToastUtil;
import app.crm.core.db.DatabaseManager;
import app.ui.autodial.listener.dialog.AutoDialDialog;

public class DialTaskCreateCallback implements AutoDialDialog.DialTaskListener {

    public final CustomerSearchDialogCallback taskCreator;

    public DialTaskCreateCallback(CustomerSearchDialogCallback callback) {
        this.taskCreator = callback;
    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onTaskNamed(String name) {
        // 创建任务
        DialTaskEntity dialTask = new DialTaskEntity();
        dialTask.setTask_name(name);
        // The records below read dialTask.getId() after this insert, so the task has to be stored
        // before any record is built.
        DatabaseManager.getInstance().insertTask(dialTask);

        // 导入客户
        ArrayList<CustomerDO> customers = (ArrayList<CustomerDO>) taskCreator.listener.activity.adapter.getData();
        // This check counts the whole adapter list, not only the selected rows, and the task row
        // above is already stored when this branch returns.
        if (customers.size() == 0) {
            ToastUtil.show("请选择数据");
            return;
        }

        List<DialRecordEntity> records = new ArrayList<>();

        for (CustomerDO customer : customers) {
            String customerName = customer.name;
            String phone = customer.phone;
            if (!TextUtils.isEmpty(phone) && customer.isSelect) {
                // One phone field can hold several numbers joined by ';'; for example, "111;222"
                // yields two records that share the same customer name and task id.
                String[] phones = phone.split(";");
                for (String p : phones) {
                    DialRecordEntity record = new DialRecordEntity();
                    record.setName(customerName);
                    record.setPhone(p);
                    record.setTask_id(dialTask.getId());
                    DatabaseManager.getInstance().insertRecord(record);
                }
            }
        }

        // 进入拨打页面
        DialingActivity.start(taskCreator.listener.activity.activity, dialTask);

    }
}
