/*
 * Opens a second fixed help page from the settings screen in the in-app web view.
 */
package app.ui.listener;

import android.view.View;

import com.blulioncn.assemble.base.H5WebviewActivity;
import com.solradex.tuoke.ui.SettingActivity;

public class SettingHelpLinkTwoListener implements View.OnClickListener {
    public final SettingActivity activity;
    public SettingHelpLinkTwoListener(SettingActivity a) {
        activity = a;
    }
    @Override
    public void onClick(View v) {
        String url = "http://cms.vendor.example/index.php/Home/Index/page.html?id=203";
        // Differs from SettingHelpLinkListener only in the page id inside the address.
        H5WebviewActivity.start(activity.activity, url);
    }
}
