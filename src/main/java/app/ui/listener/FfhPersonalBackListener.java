/*
 * Closes the anti-ban profile screen when its back view is tapped, by finishing the activity given
 * at construction.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.FfhPersonalActivity;

/**
 * Back on the anti-ban profile: closes it.
 */
public class FfhPersonalBackListener implements View.OnClickListener {

    public final FfhPersonalActivity activity;

    public FfhPersonalBackListener(FfhPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
