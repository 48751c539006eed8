/*
 * Callback for a request started from the manager list: failure toasts the server message, while
 * success toasts a confirmation and reloads the user map tree through the adapter's outer
 * activity.
 */
package app.ui.listener;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.ManagerActivity;
import app.common.base.util.ToastUtil;

public class ManagerUnbindCallback implements Api.Callback<Object> {
    public final ManagerActivity.ListAdapter adapter;
    public ManagerUnbindCallback(ManagerActivity.ListAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onFial(int code, String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onSuccess(Object data) {
        ToastUtil.showToast("接管成功");
        adapter.getOuterActivity().loadUserMapTree();
    }
}
