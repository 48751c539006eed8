package app.ui.autodial.listener;

import app.crm.core.ui.autodial.dialog.DialRecordDialog;

/**
 * Holds the click listener so that later callbacks can reach listener.activity.
 */
public class DialButtonCallback implements DialRecordDialog.DialRecordDialogListener {
    public final DialButtonClickListener listener;

    public DialButtonCallback(final DialButtonClickListener listener) {
        this.listener = listener;
    }

}
