/*
 * Opens the system Settings app from the personal screen by starting an intent with the
 * android.settings.SETTINGS action from the activity's selfActivity.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.solradex.tuoke.ui.FfhPersonalActivity;

public class PersonalOpenSettingsListener implements View.OnClickListener {
    public final FfhPersonalActivity activity;

    public PersonalOpenSettingsListener(FfhPersonalActivity ffhPersonalActivity) {
        this.activity = ffhPersonalActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.selfActivity.startActivity(new Intent("android.settings.SETTINGS"));
    }
}
