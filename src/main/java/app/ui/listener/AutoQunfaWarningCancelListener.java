/*
 * Closes the dialog whose button was clicked and does nothing else; the activity passed to the
 * constructor is not kept.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.solradex.tuoke.ui.AutoQunfaWechatActivity;

public class AutoQunfaWarningCancelListener implements DialogInterface.OnClickListener {
    public AutoQunfaWarningCancelListener(AutoQunfaWechatActivity activity){

    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
