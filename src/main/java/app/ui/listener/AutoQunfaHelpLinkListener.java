/*
 * Opens a fixed help page in the in-app web view when the help link is clicked.
 */
package app.ui.listener;

import android.view.View;

import com.blulioncn.assemble.base.H5WebviewActivity;
import com.solradex.tuoke.ui.AutoQunfaWechatActivity;

/**
 * 打开帮助网页。
 */
public class AutoQunfaHelpLinkListener implements View.OnClickListener {
    public final AutoQunfaWechatActivity activity;
    public AutoQunfaHelpLinkListener(AutoQunfaWechatActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // The page address is a constant, so changing which page opens means editing only this
        // string.
        String url = "http://cms.vendor.example/index.php/home/index/page.html?id=198";
        H5WebviewActivity.start(activity, url);
    }
}
