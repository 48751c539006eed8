/*
 * Back button handler for the auto-dial settings screen. A click only finishes the held activity,
 * which returns the user to the screen beneath it on the back stack.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.AutoDialSetingActivity;

public class AutoDialBackClickListener implements android.view.View.OnClickListener {

    public final AutoDialSetingActivity autoDialSetingActivity;

    public AutoDialBackClickListener(AutoDialSetingActivity autoDialSetingActivity) {
        this.autoDialSetingActivity = autoDialSetingActivity;
    }

    // 返回按纽
    @Override
    public void onClick(View v) {
        autoDialSetingActivity.finish();
    }
}
