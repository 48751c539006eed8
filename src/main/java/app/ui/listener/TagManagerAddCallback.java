/*
 * Result callback for adding a tag. Both outcomes dismiss the activity's loading dialog. A failure
 * toasts the server message. Success toasts a confirmation and calls loadTags on the activity.
 */
package app.ui.listener;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.TagManagerActivity;

import app.common.base.util.ToastUtil;

public class TagManagerAddCallback implements Api.Callback<Object> {
    public final TagManagerActivity activity;

    public TagManagerAddCallback(TagManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFial(int error_code, String msg) {
        activity.loadingDialog.dismiss();
        ToastUtil.show(msg);
    }

    @Override
    public void onSuccess(Object data) {
        activity.loadingDialog.dismiss();
        ToastUtil.show("标签新增成功");
        activity.loadTags();
    }
}
