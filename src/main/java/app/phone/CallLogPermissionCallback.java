/*
 * Runs a call-log query once access is granted and hands the matches to a CallCallback. On a grant
 * it calls the helper's queryCallLogs with the stored activity and phone. On a denial it shows a
 * toast and passes nothing to the callback.
 */
package app.phone;

import android.app.Activity;

import com.solradex.tuoke.api.CallLogDO;

import app.common.base.permission.PermissionCallback;
import app.common.base.util.ToastUtil;

import java.util.List;

public class CallLogPermissionCallback implements PermissionCallback {

    public final CallHelper helper;
    public final Activity activity;
    public final String phone;
    public final CallHelper.CallCallback callback;

    public CallLogPermissionCallback(CallHelper callHelper, Activity activity, String phone, CallHelper.CallCallback callback) {
        this.helper = callHelper;
        this.activity = activity;
        this.phone = phone;
        this.callback = callback;
    }

    @Override
    public void onPermissionDenied() {
        ToastUtil.show("权限拒绝无法读取联系人");

        if (callback != null) {
            ToastUtil.show("权限拒绝无法读取联系人");
        }
    }

    @Override
    public void onPermissionGranted() {
        // The query runs synchronously on the thread that delivers the grant, before the callback
        // gets the list.
        List<CallLogDO> callLogDOList = helper.queryCallLogs(activity, phone);
        if (callback != null) {
            callback.onSuccess(callLogDOList);
        }
    }
}
