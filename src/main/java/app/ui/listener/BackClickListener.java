/*
 * Click handler that closes the held employee info screen by calling finish on it, whichever view
 * was clicked.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.ManagerEmployeeInfoActivity;

public class BackClickListener implements View.OnClickListener {

    public final ManagerEmployeeInfoActivity activity;

    public BackClickListener(ManagerEmployeeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
