/*
 * Saves the edits made in CustomerDetailWriteActivity. For a signed-in user, it copies the five
 * text fields into the activity's existing customer object and stamps it with the current user's
 * map id. It then sends the object with writeCustomer, and CustomerDetailSaveCallback handles the
 * reply. Without a login, it only shows a toast.
 */
package app.ui.listener;

import android.view.View;

import app.phone.UserInfoManager;
import app.helper.CommonHelper;
import app.common.base.util.ToastUtil;
import app.base.user.UserSession;

import com.solradex.tuoke.ui.CustomerDetailWriteActivity;

public class CustomerSaveClickListener implements View.OnClickListener {
    public final CustomerDetailWriteActivity activity;

    public CustomerSaveClickListener(CustomerDetailWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (UserSession.isLogin()) {
            String name = activity.nameEdit.getText().toString();
            String phone = activity.phoneEdit.getText().toString();
            String email = activity.emailEdit.getText().toString();
            String address = activity.addressEdit.getText().toString();
            String company = activity.companyEdit.getText().toString();

            // The activity's customer object is changed in place before the request goes out, so
            // it holds the typed values even if the save later fails.
            activity.customer.user_map_id = UserInfoManager.getInstance().getUserMapId();
            activity.customer.name = name;
            activity.customer.email = email;
            activity.customer.phone = phone;
            activity.customer.address = address;
            activity.customer.company = company;
            CommonHelper.newApi(activity.loadingDialog).writeCustomer(activity.customer,
                    new CustomerDetailSaveCallback(activity));
        } else {
            ToastUtil.show("未登录不允许修改客户信息");
        }
    }
}
