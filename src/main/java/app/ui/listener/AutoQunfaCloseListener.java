/*
 * Closes the bulk-send screen when its button is clicked, by finishing the activity held since
 * construction.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.AutoQunfaWechatActivity;

/**
 * 自动群发微信关闭监听器。结束页面。
 */
public class AutoQunfaCloseListener implements View.OnClickListener {
    public final AutoQunfaWechatActivity activity;
    public AutoQunfaCloseListener(AutoQunfaWechatActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
