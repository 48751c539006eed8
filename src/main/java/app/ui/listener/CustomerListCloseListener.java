/*
 * Click handler that closes the CustomerListActivity it holds by calling finish on it each time
 * the bound view is tapped.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.CustomerListActivity;

public class CustomerListCloseListener implements View.OnClickListener {

    public final CustomerListActivity activity;

    public CustomerListCloseListener(CustomerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
