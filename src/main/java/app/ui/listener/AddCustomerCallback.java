/*
 * Handles the result of the add request for the manager screen, reached through
 * presenter.activity. Both outcomes close that activity's loading dialog; failure shows the server
 * message, and success reloads the user map tree.
 */
package app.ui.listener;

import app.common.base.util.ToastUtil;

import com.solradex.tuoke.api.Api;

public class AddCustomerCallback implements Api.Callback<Object> {

    public final ManagerSelectListener presenter;

    public AddCustomerCallback(ManagerSelectListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFial(int code, String msg) {
        presenter.activity.loadingDialog.dismiss();
        ToastUtil.show(msg);
    }

    @Override
    public void onSuccess(Object result) {
        presenter.activity.loadingDialog.dismiss();
        ToastUtil.show("添加成功");
        presenter.activity.loadUserMapTree();
    }
}
