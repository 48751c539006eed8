/*
 * Clears the activity's keyword on a long press; returning true marks the long click as consumed,
 * so no normal click follows it.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.FfhActivity;

public class FfhLongClickListener implements View.OnLongClickListener {
    public final FfhActivity activity;

    public FfhLongClickListener(FfhActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        activity.setKeyword("");
        return true;
    }
}
