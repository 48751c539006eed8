/*
 * Result callback for saving customer details. Both outcomes first dismiss the activity's loading
 * dialog. A failure then toasts the server message and leaves the screen open. Success toasts a
 * confirmation and finishes the activity.
 */
package app.ui.listener;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.CustomerDetailWriteActivity;

import app.common.base.util.ToastUtil;

public class CustomerDetailSaveCallback implements Api.Callback<Object> {

    public final CustomerDetailWriteActivity activity;

    public CustomerDetailSaveCallback(CustomerDetailWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFial(int errorCode, String message) {
        activity.loadingDialog.dismiss();
        ToastUtil.show(message);
    }

    @Override
    public void onSuccess(Object data) {
        activity.loadingDialog.dismiss();
        ToastUtil.show("修改成功");
        activity.finish();
    }
}
