/*
 * Closes the tag screen when clicked by calling finish on the held activity, with no save step.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.TagAddActivity;

public class TagAddCloseClickListener implements View.OnClickListener {
    private final TagAddActivity activity;

    public TagAddCloseClickListener(TagAddActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
