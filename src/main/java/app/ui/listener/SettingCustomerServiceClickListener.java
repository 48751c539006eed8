/*
 * Customer service entry on the settings screen. A click opens a fixed help page in
 * H5WebviewActivity, started from the settings activity's activity field.
 */
package app.ui.listener;

import android.view.View;

import com.blulioncn.assemble.base.H5WebviewActivity;
import com.solradex.tuoke.ui.SettingActivity;

public class SettingCustomerServiceClickListener implements android.view.View.OnClickListener {

    public final SettingActivity settingActivity;

    public SettingCustomerServiceClickListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onClick(View v) {
        H5WebviewActivity.start(settingActivity.activity, "http://cms.helpdesk.example/index.php/Home/Index/page.html?id=204");
    }
}
