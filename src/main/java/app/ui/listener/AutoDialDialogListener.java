/*
 * Dialog click listener used by the auto-dial import flow; whichever button is pressed, it only
 * dismisses the dialog and keeps nothing from its constructor.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.solradex.tuoke.ui.AutoDialActivity;

public class AutoDialDialogListener implements DialogInterface.OnClickListener {
    public AutoDialDialogListener(AutoDialActivity.ImportListener importListener) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
