/*
 * Dialog button handler that dismisses the clicked dialog, no matter which button was pressed.
 */
package app.ui.listener;

import android.content.DialogInterface;

public class DialogDismissClickListener implements DialogInterface.OnClickListener {

    public DialogDismissClickListener(ContactDialogCallback outer) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
