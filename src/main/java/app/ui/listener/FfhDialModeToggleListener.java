/*
 * Toggles the dial panel. Opening it also clicks the close-keyboard view, sets dialModeEnabled,
 * shows a toast and refreshes dial mode. Closing it only hides the panel and clears the flag.
 */
package app.ui.listener;

import android.view.View;

import app.common.base.util.ToastUtil;
import com.solradex.tuoke.R;
import com.solradex.tuoke.ui.FfhActivity;

public class FfhDialModeToggleListener implements View.OnClickListener{
    public final FfhActivity activity;
    public FfhDialModeToggleListener(FfhActivity activity) { this.activity = activity; }
    @Override
    public void onClick(View v) {
        // Panel visibility decides the branch, and dialModeEnabled is set to match on both paths.
        if (activity.dialPanel.getVisibility() == View.GONE) {
            activity.findViewById(R.id.iv_close_keyboard).performClick();// 取消键盘输入
            activity.dialPanel.setVisibility(View.VISIBLE);
            activity.dialModeEnabled = true;
            ToastUtil.show("点拨模式开启");
            activity.refreshDialMode();
        } else {
            activity.dialPanel.setVisibility(View.GONE);
            activity.dialModeEnabled = false;
        }
    }
}
