/*
 * Personal info entry on the settings screen. Logged-in users are taken to PersonalInfoActivity,
 * and everyone else is sent to UserInfoManager's login flow from the same activity.
 */
package app.ui.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blulioncn.user.login.ui.PersonalInfoActivity;
import com.solradex.tuoke.ui.SettingActivity;

import java.util.Objects;

import app.phone.UserInfoManager;
import app.base.user.UserSession;

public class SettingPersonalInfoListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingPersonalInfoListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
        // This throws a NullPointerException if the manager instance is null, before the login
        // state is read.
        Objects.requireNonNull(UserInfoManager.getInstance());
        // The login state comes from UserSession, not from the manager instance checked above.
        if (UserSession.isLogin()) {
            Context context = this.activity.activity;
            int defaultCode = PersonalInfoActivity.defaultCode;
            context.startActivity(new Intent(context, PersonalInfoActivity.class));
            return;
        }
        UserInfoManager.getInstance().login(this.activity.activity);
    }
}
