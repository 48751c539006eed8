/*
 * Places the call once the phone permission check on the customer detail screen resolves. When
 * permission is granted, the customer's phone field is split on semicolons: several numbers open a
 * picker dialog, and a single number is dialed directly. Denial only shows a toast asking the user
 * to enable the permission.
 */
package app.ui.listener;

import app.phone.CallDialogListener;
import app.phone.CallHelper;
import app.common.base.permission.PermissionCallback;
import app.common.base.util.ToastUtil;

import com.solradex.tuoke.ui.CustomerDetailActivity;
import com.solradex.tuoke.ui.dialog.PhoneCallSelectDialog;

import java.util.Arrays;

public class DialPermissionCallback implements PermissionCallback {

    public final CustomerDetailActivity customerDetailActivity;

    public DialPermissionCallback(CustomerDetailActivity customerDetailActivity) {
        this.customerDetailActivity = customerDetailActivity;
    }


    @Override
    public void onPermissionGranted() {
            // 拨打电话
        String phone = customerDetailActivity.customer.phone;
        // E.g. "A;B" yields two entries and shows the picker, while a value with no semicolon
        // yields one entry and is dialed unchanged.
        String[] phones = phone.split(";");
        if (phones.length > 1) {
            // several numbers: the user picks the one to call
            PhoneCallSelectDialog dialog = new PhoneCallSelectDialog(customerDetailActivity);
            dialog.phoneNumbers = Arrays.asList(phones);
            dialog.listener = new CallDialogListener(customerDetailActivity);
            dialog.show();
        } else {
                CallHelper.getInstance().makeCall(customerDetailActivity.activityContext, phone);
        }
                // Set in both branches, after the picker is shown or the call is placed.
                customerDetailActivity.pendingPermissionCheck = true;
    }

    @Override
    public void onPermissionDenied() {
        ToastUtil.show("请打开拨打电话权限");
    }
}
