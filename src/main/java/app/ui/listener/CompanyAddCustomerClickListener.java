/*
 * Turns the company shown in SearchCompanyDetailActivity into a new customer record and submits
 * it. A click must pass two gates in order, login and then VIP feature access. Only then, and only
 * if the activity has loaded companyDetail, are its fields copied into a CustomerDO, which goes to
 * the addCustomer API with a CompanyFollowCallback for the result.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import app.phone.UserInfoManager;
import app.helper.CommonHelper;
import app.common.base.util.ToastUtil;
import app.base.user.UserSession;
import app.customer.dialogs.VipDialog;

import com.solradex.tuoke.api.CustomerDO;
import com.solradex.tuoke.ui.SearchCompanyDetailActivity;

public class CompanyAddCustomerClickListener implements View.OnClickListener {
    public final SearchCompanyDetailActivity activity;

    public CompanyAddCustomerClickListener(SearchCompanyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!UserSession.isLogin()) {
            ToastUtil.show("请先登录");
            return;
        }
        if (!UserInfoManager.getInstance().canUseVipFeature()){
            new VipDialog(activity.self).show();
            return;
        }
        // When companyDetail is still null, the click does nothing and shows no message.
        if (activity.companyDetail != null) {
            CustomerDO customerDO = new CustomerDO();
            // The signed-in user's map id marks who owns the record, and the legal person's name,
            // not the company name, becomes the customer name.
            customerDO.user_map_id = UserInfoManager.getInstance().getUserMapId();
            customerDO.name = activity.companyDetail.legal_person;
            customerDO.address = activity.companyDetail.reg_address;
            customerDO.company = activity.companyDetail.company_name;
            customerDO.email = activity.companyDetail.email;
            String tel = activity.companyDetail.telephone;
            // fall back to the landline when no telephone is given
            if (TextUtils.isEmpty(tel)) {
                tel = activity.companyDetail.planephone;
            }
            customerDO.phone = tel;
            CommonHelper.newApi(activity.loadingDialog).addCustomer(customerDO, new CompanyFollowCallback(activity));
        }
    }


}
