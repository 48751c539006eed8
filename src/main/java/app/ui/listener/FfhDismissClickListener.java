/*
 * Dismiss click handler that clears the activity's showing flag and hides its overlay view with
 * GONE.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.FfhActivity;

public class FfhDismissClickListener implements View.OnClickListener {

    public final FfhActivity activity;

    public FfhDismissClickListener(FfhActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.showing = false;
        activity.overlayView.setVisibility(View.GONE);
    }
}
