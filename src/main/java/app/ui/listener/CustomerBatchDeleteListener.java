/*
 * On confirming the delete dialog, collects the customers selected in the search list, joins their
 * ids and sends one batch delete request, showing the loading dialog until it answers. The
 * activity is reached through the callback chain dialogHolder.listener.activity.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.CustomerDO;

import java.util.ArrayList;

import app.common.base.util.ToastUtil;
import app.phone.UserInfoManager;

// 确定需要删除的列表，发送删除请求
public class CustomerBatchDeleteListener implements DialogInterface.OnClickListener {
    public final CustomerSearchDialogCallback dialogHolder;
    public CustomerBatchDeleteListener(CustomerSearchDialogCallback c) {
        dialogHolder = c;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed first so it closes even when nothing is selected.
        dialog.dismiss();
        ArrayList<CustomerDO> customers = (ArrayList) dialogHolder.listener.activity.adapter.getSelectedCustomers();
        // Returning here keeps the loading dialog hidden, and no request is sent for an empty
        // selection.
        if (customers.size() == 0) {
            ToastUtil.show("请选择数据");
            return;
        }
        dialogHolder.listener.activity.loadingDialog.show();
        StringBuilder sb = new StringBuilder();
        for (CustomerDO i: customers) {
            sb.append(String.valueOf(i.id)).append(",");
        }
        // Cuts off the trailing comma: ids 5 and 9 build "5,9," and become "5,9".
        String ids = sb.substring(0, sb.lastIndexOf(","));
        int userId = UserInfoManager.getInstance().getUserMapId();
        Api api = new Api();
        api.batchDeleteCustomer(ids, String.valueOf(userId), new Api.Callback<Object>() {
            @Override
            public void onFial(int code, String msg) {
                // The loading dialog is dismissed on both outcomes.
                dialogHolder.listener.activity.loadingDialog.dismiss();
                ToastUtil.show(msg);
            }

            @Override
            public void onSuccess(Object t) {
                dialogHolder.listener.activity.loadingDialog.dismiss();
                // The list is not reloaded here; the toast asks the user to refresh it.
                ToastUtil.show("删除成功，请刷新列表！");
            }
        });
    }
}
