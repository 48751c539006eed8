/*
 * Dialog button listener for the auto-add screen; any button press only dismisses the dialog, and
 * the constructor argument is not kept.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.solradex.tuoke.ui.AutoAddWechatActivity;

public class AutoAddWechatDialogListener implements DialogInterface.OnClickListener {
    public AutoAddWechatDialogListener(AutoAddWechatActivity autoAddWechatActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
