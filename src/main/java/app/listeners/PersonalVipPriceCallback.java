/*
 * Fills the personal VIP page with the prices returned by the API. Either result dismisses the
 * fragment's vipHelper, and a failure also toasts the message it receives. On success the response
 * is stored in vipPrices, and each plan that is present (one, two or three years) writes its
 * current and original price into its text views. The three-year layout is then clicked, and
 * refreshPrice runs.
 */
package app.listeners;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.VipPriceDO;
import com.solradex.tuoke.ui.fragment.PersonalVipCenterFragment;

import app.base.helper.util.AccountUtils;
import app.common.base.PermissionHelper;
import app.common.base.util.ToastUtil;

public class PersonalVipPriceCallback implements Api.Callback {


    public final PersonalVipCenterFragment fragment;
    public PersonalVipPriceCallback(PersonalVipCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFial(int code, String msg) {
        fragment.vipHelper.dismiss();
        ToastUtil.show(msg);
    }

    @Override
    public void onSuccess(Object data) {
        VipPriceDO  info = (VipPriceDO) data;
        fragment.vipHelper.dismiss();
        fragment.vipPrices = info;
        // A null response skips all price text and the three-year click. vipPrices is still set to
        // null, and refreshPrice still runs.
        if(info != null){
            if(info.vip_1_year != null){
                // Each price is appended to a builder that already holds a currency prefix.
                // Original prices get a longer prefix than current ones.
                AccountUtils.appendAndSetText(info.vip_1_year.nowPrice, AccountUtils.builderOf("¥ "), fragment.oneYearPriceText);
                AccountUtils.appendAndSetText(info.vip_1_year.originalPrice, AccountUtils.builderOf("原价¥ "), fragment.oneYearOriginalPriceText);
            }
            if(fragment.vipPrices.vip_2_year != null){
                AccountUtils.appendAndSetText(fragment.vipPrices.vip_2_year.nowPrice, AccountUtils.builderOf("¥ "), fragment.twoYearPriceText);
                AccountUtils.appendAndSetText(fragment.vipPrices.vip_2_year.originalPrice, AccountUtils.builderOf("原价¥ "), fragment.twoYearOriginalPriceText);
                PermissionHelper.divide(fragment.vipPrices.vip_2_year.nowPrice, 730.0);
            }
            if(fragment.vipPrices.vip_3_year != null){
                AccountUtils.appendAndSetText(fragment.vipPrices.vip_3_year.nowPrice, AccountUtils.builderOf("¥ "), fragment.threeYearPriceText);
                AccountUtils.appendAndSetText(fragment.vipPrices.vip_3_year.originalPrice, AccountUtils.builderOf("原价¥ "), fragment.threeYearOriginalPriceText);
                PermissionHelper.divide(fragment.vipPrices.vip_3_year.nowPrice, 1095.0);
            }
            // Runs the three-year layout's click handling as if the user had tapped it, before the
            // price is refreshed.
            fragment.threeYearLayout.performClick();
        }
        fragment.refreshPrice();

    }

}
