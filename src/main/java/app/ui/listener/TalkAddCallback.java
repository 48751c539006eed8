/*
 * Handles the result of adding a talk script, closing the screen once it succeeds.
 */
package app.ui.listener;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.TalkAddActivity;

import app.common.base.util.ToastUtil;

/**
 * 话术添加结果回调，成功后直接退出
 */
public class TalkAddCallback implements Api.Callback<Object> {
    public final TalkAddActivity activity;

    public TalkAddCallback(TalkAddActivity a) {
        activity = a;
    }

    @Override
    public void onFial(int code, String msg) {
        // The loading dialog is dismissed on both outcomes.
        activity.loadingDialog.dismiss();
        ToastUtil.show(msg);
    }

    @Override
    public void onSuccess(Object t) {
        activity.loadingDialog.dismiss();
        ToastUtil.show("添加成功");
        // The screen finishes only on success, so after a failure the form stays open for another
        // try.
        activity.finish();
    }
}
