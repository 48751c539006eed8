package app.base.location.dialog;

import android.content.DialogInterface;

/**
 * "取消" on the open-GPS prompt: only closes it.
 */
public class ConfirmNegativeListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
