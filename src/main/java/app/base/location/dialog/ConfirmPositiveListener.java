/*
 * Handles the confirm button of a location prompt: it closes that dialog, then sends the user to
 * the system location-source settings through the stored activity.
 */
package app.base.location.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * "确定" on the open-GPS prompt: opens the system location settings.
 */
public class ConfirmPositiveListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public ConfirmPositiveListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed first so the prompt is no longer showing when the user comes back from
        // settings.
        dialog.dismiss();
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
