/*
 * Save button handler for the add-customer form. It checks VIP access, reads the five text fields
 * and rejects a completely blank form. It then packs the values and the user's map id into a
 * CustomerDO and sends it through the API, which passes the reply to CustomerAddCallback.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import com.solradex.tuoke.api.CustomerDO;
import com.solradex.tuoke.ui.CustomerAddActivity;

import app.common.util.ClickUtil;
import app.common.base.util.ToastUtil;
import app.customer.dialogs.VipDialog;
import app.base.helper.util.AccountUtils;
import app.phone.UserInfoManager;

public class CustomerSaveListener implements View.OnClickListener {
    public final CustomerAddActivity activity;

    public CustomerSaveListener(CustomerAddActivity customerAddActivity) {
        this.activity = customerAddActivity;
    }

    @Override
    public void onClick(View view) {
        int i = CustomerAddActivity.ZERO_VALUE;
        // Non-VIP users get the upgrade dialog, and nothing is read or sent.
        if (!UserInfoManager.getInstance().canUseVipFeature()) {
            new VipDialog(this.activity).show();
            return;
        }
        String name = this.activity.nameEdit.getText().toString();
        String company = this.activity.companyEdit.getText().toString();
        String email = this.activity.emailEdit.getText().toString();
        String phone = this.activity.phoneEdit.getText().toString();
        String address = this.activity.addressEdit.getText().toString();
        // The form is accepted if at least one of the five fields has text; for example, a phone
        // number alone is enough, and the empty fields are sent as empty strings.
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(company) && TextUtils.isEmpty(email) && TextUtils.isEmpty(phone) && TextUtils.isEmpty(address)) {
            ToastUtil.show("请输入客户信息");
            return;
        }
        int userMapId = UserInfoManager.getInstance().getUserMapId();
        CustomerDO customerDO = new CustomerDO();
        customerDO.user_map_id = userMapId;
        customerDO.address = address;
        customerDO.name = name;
        customerDO.email = email;
        customerDO.phone = phone;
        customerDO.company = company;
        // The fast-click guard runs after the CustomerDO is built, so a rejected rapid tap
        // discards that object and sends no request.
        if (ClickUtil.isFastClick()) {
            ToastUtil.show("禁止快速点击");
        } else {
            AccountUtils.getApi(this.activity.loadingDialog).addCustomer(customerDO, new CustomerAddCallback(this.activity));
        }
    }
}
