/*
 * Closes the manage-center screen when clicked, by calling finish on the held activity, with no
 * confirmation or save step.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.ManageCenterActivity;

public class ManageCenterCloseClickListener implements View.OnClickListener {
    private final ManageCenterActivity activity;

    public ManageCenterCloseClickListener(ManageCenterActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
