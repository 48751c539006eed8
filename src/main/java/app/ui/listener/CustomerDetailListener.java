package app.ui.listener;

import com.solradex.tuoke.ui.CustomerDetailActivity;

import app.customer.dialogs.SendSmsDialog;

/**
 * Holds the CustomerDetailActivity as an SmsTarget. No methods are overridden here.
 */
public class CustomerDetailListener implements SendSmsDialog.SmsTarget {
    public final CustomerDetailActivity activity;
    public CustomerDetailListener(CustomerDetailActivity a) {
        activity = a;
    }

}
