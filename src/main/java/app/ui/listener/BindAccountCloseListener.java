/*
 * Click handler that closes the FfhBindAccountActivity it holds by calling finish on it each time
 * the bound view is tapped.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.FfhBindAccountActivity;

public class BindAccountCloseListener implements View.OnClickListener {

    public final FfhBindAccountActivity activity;

    public BindAccountCloseListener(FfhBindAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
