/*
 * Closes the dialog whose button was pressed; it serves as the help dialog's positive action.
 */
package app.ui.autodial.listener;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public DialogDismissListener(DialButtonCallback dialButtonCallback) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
