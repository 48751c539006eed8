/*
 * Opens the add-number dialog from the dialing screen and wires its choices to a
 * DialButtonCallback, which keeps this listener so later steps can reach the same activity and
 * task.
 */
package app.ui.autodial.listener;

import android.view.View;

import com.solradex.tuoke.ui.autodial.DialingActivity;

import app.crm.core.ui.autodial.dialog.DialRecordDialog;

public class DialButtonClickListener implements View.OnClickListener {
    public final DialingActivity activity;

    public DialButtonClickListener(DialingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialRecordDialog dialog = new DialRecordDialog(activity);
        dialog.listener = new DialButtonCallback(this);
        dialog.show();
    }

}
