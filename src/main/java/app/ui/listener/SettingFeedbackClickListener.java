/*
 * Feedback entry on the settings screen. A logged-in user is sent to FeedbackActivity, started
 * from the settings activity's activity field. Otherwise the UserInfoManager login flow is started
 * instead.
 */
package app.ui.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.common.base.util.ToastUtil;
import app.base.user.UserSession;

import app.phone.UserInfoManager;

import com.blulioncn.user.feedback.FeedbackActivity;
import com.solradex.tuoke.ui.SettingActivity;

public class SettingFeedbackClickListener implements android.view.View.OnClickListener {

    public final SettingActivity settingActivity;

    public SettingFeedbackClickListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

        // 意见反馈
    @Override
    public void onClick(View v) {
        if(UserSession.isLogin()) {
            Context context = settingActivity.activity;
            if (!UserSession.isLogin()) {
                ToastUtil.showMessage("请先登录");
            } else {
                context.startActivity(new Intent(context, FeedbackActivity.class));
            }
        } else {
            // This branch only starts login; the handler opens nothing after it, so the user has
            // to tap again to reach feedback.
            UserInfoManager.getInstance().login(settingActivity.activity);
        }
    }
}
