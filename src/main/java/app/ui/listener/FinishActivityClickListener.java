/*
 * Closes ZhaopinDetailActivity when the view this listener is attached to is clicked, by calling
 * finish on the activity passed in.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.ZhaopinDetailActivity;

public class FinishActivityClickListener implements View.OnClickListener {
    public final ZhaopinDetailActivity activity;

    public FinishActivityClickListener(ZhaopinDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
