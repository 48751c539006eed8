/*
 * Ends a staff deletion request on the manager screen: both outcomes close the outer activity's
 * loading dialog and show a toast, and success also reloads the user map tree.
 */
package app.ui.listener;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.ManagerActivity;
import app.common.base.util.ToastUtil;

public class StaffDeleteCallback implements Api.Callback<Object> {
    public final ManagerActivity.ListAdapter adapter;
    public StaffDeleteCallback(ManagerActivity.ListAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onFial(int code, String msg) {
        ToastUtil.showToast(msg);
        // On failure, the toast comes before the dismiss, while success dismisses first; either
        // way the dialog is closed.
        adapter.getOuterActivity().loadingDialog.dismiss();
    }

    @Override
    public void onSuccess(Object data) {
        adapter.getOuterActivity().loadingDialog.dismiss();
        ToastUtil.showToast("员工删除成功");
        adapter.getOuterActivity().loadUserMapTree();
    }
}
