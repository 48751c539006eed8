/*
 * Handles the confirm button of a dialog on the dialing screen: it closes the dialog, then asks
 * for the call and call-log permissions and finishes the screen if they are refused.
 */
package app.ui.autodial.listener;

import android.Manifest;
import android.content.DialogInterface;

import com.solradex.tuoke.ui.autodial.DialingActivity;

import app.common.base.AppUtils;
import app.common.base.permission.PermissionCallback;

public class CallPermissionDialogListener implements DialogInterface.OnClickListener {
    public final DialingActivity activity;

    public CallPermissionDialogListener(DialingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppUtils.requestPermissions(activity, new PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // do nothing
            }

            @Override
            public void onPermissionDenied() {
                // A refusal closes the whole dialing screen rather than leaving it open without
                // the permissions.
                activity.finish();
            }
        }, Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG);
    }
}
