/*
 * Dialog button listener that only dismisses its dialog; the ConfirmCallback passed to the
 * constructor is not stored.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.solradex.tuoke.ui.ConfirmCallback;

public class DismissDialogTwoListener implements DialogInterface.OnClickListener {
    public DismissDialogTwoListener(ConfirmCallback callback) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
