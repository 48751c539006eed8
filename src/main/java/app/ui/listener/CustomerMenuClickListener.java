/*
 * Opens the customer detail menu dialog on click. A new CustomerMenuCallback wrapping this
 * listener handles the menu, so menu actions reach the activity through it.
 */
package app.ui.listener;

import android.view.View;

import app.customer.dialogs.CustomerDetailMenuDialog;
import com.solradex.tuoke.ui.CustomerDetailActivity;

public class CustomerMenuClickListener implements View.OnClickListener{
    public final CustomerDetailActivity activity;

    public CustomerMenuClickListener(CustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CustomerDetailMenuDialog dialog = new CustomerDetailMenuDialog(activity.activityContext);
        dialog.listener = new CustomerMenuCallback(this);
        dialog.show();
    }
}
