/*
 * Help entry on the settings screen: a click opens a fixed help page in the in-app
 * H5WebviewActivity, started from the settings activity's activity field.
 */
package app.ui.listener;

import android.view.View;

import com.blulioncn.assemble.base.H5WebviewActivity;
import com.solradex.tuoke.ui.SettingActivity;

public class SettingHelpClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingHelpClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
        H5WebviewActivity.open(this.activity.activity, "http://pages.example/index.php/Home/Index/page.html?id=182");
    }
}
