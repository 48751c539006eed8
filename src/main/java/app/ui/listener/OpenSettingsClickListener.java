/*
 * Opens the system Settings screen from the auto-dial settings activity using the
 * android.settings.SETTINGS action. FLAG_ACTIVITY_NEW_TASK makes the settings activity start as a
 * new task.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.solradex.tuoke.ui.AutoDialSetingActivity;

public class OpenSettingsClickListener implements android.view.View.OnClickListener {

    public final AutoDialSetingActivity autoDialActivity;

    public OpenSettingsClickListener(AutoDialSetingActivity autoDialActivity) {
        this.autoDialActivity = autoDialActivity;
    }

    @Override
    public void onClick(View v) {
        Intent settings = new Intent("android.settings.SETTINGS");
        settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        autoDialActivity.startActivity(settings);
    }
}
