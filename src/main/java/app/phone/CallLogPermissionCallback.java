package app.phone;

import android.app.Activity;

import com.solradex.tuoke.api.CallLogDO;
import com.solradex.tuoke.ui.CustomerDetailActivity;

import app.base.common.permission.PermissionCallback;
import app.base.common.util.ToastUtil;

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
    public void onDenied() {
        ToastUtil.show("权限拒绝无法读取联系人");

        if (callback != null) {
            ToastUtil.show("权限拒绝无法读取联系人");
        }
    }

    @Override
    public void onGranted() {
        // The query runs on the thread that delivers the grant, and the list may be empty.
        List<CallLogDO> callLogDOList = helper.queryCallLogs(activity, phone);
        if (callback != null) {
            // A non-null callback must be a CallLogAction.CallLogResult; any other CallCallback
            // type throws ClassCastException here.
            CustomerDetailActivity detailActivity =
                    ((CustomerDetailActivity.CallLogAction.CallLogResult) callback).action.activity;
            detailActivity.showCallLogs(callLogDOList);
        }
    }
}
