package app.ui.listener;

import app.phone.CallHelper;
import app.common.base.permission.PermissionCallback;
import app.common.base.util.ToastUtil;

import com.solradex.tuoke.ui.CustomerDetailActivity;

public class DialPermissionCallback implements PermissionCallback {

    public final CustomerDetailActivity customerDetailActivity;

    public DialPermissionCallback(CustomerDetailActivity customerDetailActivity) {
        this.customerDetailActivity = customerDetailActivity;
    }


    @Override
    public void onGranted() {
            // 拨打电话
        String phone = customerDetailActivity.customer.phone;
                CallHelper.getInstance().makeCall(customerDetailActivity.activityContext, phone);
                // Set only on the granted path, after the call has been started.
                customerDetailActivity.pendingPermissionCheck = true;
    }

    @Override
    public void onDenied() {
        // Denial only shows a toast; no call is made.
        ToastUtil.show("请打开拨打电话权限");
    }
}
