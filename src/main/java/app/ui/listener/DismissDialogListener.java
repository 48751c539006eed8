/*
 * Dialog button listener that only dismisses the dialog it was clicked in; it keeps no reference
 * to its constructor argument.
 */
package app.ui.listener;

import android.content.DialogInterface;

public class DismissDialogListener
        implements DialogInterface.OnClickListener {
    public DismissDialogListener(CustomerSearchDialogCallback c) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
