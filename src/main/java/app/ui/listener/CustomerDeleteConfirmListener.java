/*
 * On confirmation, closes the dialog and asks the server to delete the customer shown in the
 * holder's outer activity, passing its id and user map id as strings.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.solradex.tuoke.api.Api;
import app.base.helper.util.AccountUtils;
import app.common.base.util.ToastUtil;

public class CustomerDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final CustomerMenuCallback holder;
    public CustomerDeleteConfirmListener(CustomerMenuCallback holder){
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The loading dialog is handed to AccountUtils.getApi, and both outcomes below dismiss it.
        // Only success finishes the activity; a failure leaves the screen open and shows the
        // server message.
        AccountUtils.getApi(holder.outer.activity.loadingDialog).deleteCustomer(
                String.valueOf(holder.outer.activity.customer.id),
                String.valueOf(holder.outer.activity.customer.user_map_id),
                new Api.Callback<Object>() {
            @Override
            public void onFial(int code, String msg) {
                holder.outer.activity.loadingDialog.dismiss();
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(Object data) {
                holder.outer.activity.loadingDialog.dismiss();
                ToastUtil.showToast("删除成功");
                holder.outer.activity.finish();
            }
        });
    }
}
