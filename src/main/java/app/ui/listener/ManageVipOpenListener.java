package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.ManageVipActivity;

import app.common.base.util.ToastUtil;

/**
 * The agent's "开通" button: opens VIP of the chosen type and term for the typed phone. A company
 * VIP (type "2") also needs its staff seat count; a personal one has none.
 */
public class ManageVipOpenListener implements View.OnClickListener {
    public final ManageVipActivity activity;

    public ManageVipOpenListener(ManageVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.mobileEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号");
            return;
        }
        String childNum = "0";
        if ("2".equals(activity.vipType)) {
            childNum = activity.vipNumEdit.getText().toString().trim();
            if (TextUtils.isEmpty(childNum) || !TextUtils.isDigitsOnly(childNum) || !isPositiveInt(childNum)) {
                ToastUtil.show("请输入子账号数量");
                return;
            }
        }
        new Api().openVip(activity.vipType, activity.openType, childNum, phone, new VipOpenCallback(activity));
    }

    private static boolean isPositiveInt(String s) {
        try {
            return Integer.parseInt(s) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
