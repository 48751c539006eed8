/*
 * Runs the job search from the search form. It reads city, job and company from the form into the
 * activity and refuses to search when all three are empty. Otherwise it caches the parameters and
 * opens the results list. Opening the list needs a logged-in user, and also VIP access when the
 * config value zhaopin_vip_pre_limit is "1".
 */
package app.ui.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.solradex.tuoke.api.ZhaopinParamDO;
import com.solradex.tuoke.ui.ZhaopinActivity;
import com.solradex.tuoke.ui.ZhaopinListActivity;

import app.base.user.UserSession;
import app.base.common.data.cache.disk.store.ObjectCache;
import app.common.base.util.ToastUtil;
import app.customer.dialogs.VipDialog;
import app.phone.UserInfoManager;

public class ZhaopinSearchClickListener implements View.OnClickListener {
    public final ZhaopinActivity activity;

    public ZhaopinSearchClickListener(ZhaopinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cityText = activity.cityView.getText().toString();
        activity.jobText = activity.jobInput.getText().toString();
        activity.companyText = activity.companyInput.getText().toString();
        if (TextUtils.isEmpty(activity.cityText)
                && TextUtils.isEmpty(activity.jobText)
                && TextUtils.isEmpty(activity.companyText)) {
            ToastUtil.show("请输入参数");
        } else {
            // 保存查询参数
            ZhaopinParamDO zpdo = new ZhaopinParamDO();
            zpdo.city = activity.cityText;
            zpdo.job = activity.jobText;
            zpdo.company = activity.companyText;
            // The parameters are cached under "ZhaopinDO" before the login and VIP checks, so they
            // are stored even when the list is not opened.
            ObjectCache.Holder.INSTANCE.put("ZhaopinDO", zpdo);

            // 展示结果
            if (!UserSession.isLoggedIn()) {
                // A user who is not logged in is sent to login and the search stops there; a new
                // click is needed to open the list.
                UserInfoManager.getInstance().login(activity);
            } else if ("1".equals(ToastUtil.getConfig("zhaopin_vip_pre_limit")) && !UserInfoManager.getInstance().canUseVipFeature()) {
                VipDialog vipDialog = new VipDialog(activity);
                vipDialog.show();
            } else {
                Intent intent = new Intent(activity, ZhaopinListActivity.class);
                intent.putExtra("extra_zhaopin", zpdo);
                activity.startActivity(intent);
            }
        }
    }
}
