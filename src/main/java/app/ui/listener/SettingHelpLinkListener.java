/*
 * Opens a fixed help page from the settings screen in the in-app web view.
 */
package app.ui.listener;

import android.view.View;

import com.blulioncn.assemble.base.H5WebviewActivity;
import com.solradex.tuoke.ui.SettingActivity;

public class SettingHelpLinkListener implements View.OnClickListener {
    public final SettingActivity activity;
    public SettingHelpLinkListener(SettingActivity a) {
        activity = a;
    }
    @Override
    public void onClick(View v) {
        String url = "http://cms.vendor.example/index.php/Home/Index/page.html?id=202";
        // The settings screen's activity field is the launch context, not the SettingActivity
        // object itself.
        H5WebviewActivity.start(activity.activity, url);
    }
}
