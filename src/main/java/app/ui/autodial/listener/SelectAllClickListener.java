/*
 * Forwards a click to the select-all check box; performClick toggles the box, so its
 * checked-change listener updates the selection.
 */
package app.ui.autodial.listener;

import android.view.View;

import com.solradex.tuoke.ui.autodial.ContactSelectActivity;

public class SelectAllClickListener implements View.OnClickListener {
    public final ContactSelectActivity activity;

    public SelectAllClickListener(ContactSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectAllBox.performClick();
    }
}
