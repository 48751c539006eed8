package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SettingActivity;

/**
 * Closes the settings screen.
 */
public class SettingBackListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingBackListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
