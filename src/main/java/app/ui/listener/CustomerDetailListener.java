package app.ui.listener;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.CustomerDetailActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.customer.dialogs.SendSmsDialog;

/**
 * Holds the CustomerDetailActivity as an SmsTarget: a sent SMS is recorded as an SMS follow record.
 */
public class CustomerDetailListener implements SendSmsDialog.SmsTarget {
    public final CustomerDetailActivity activity;
    public CustomerDetailListener(CustomerDetailActivity a) {
        activity = a;
    }

    @Override
    public void onSmsSent(String phone, String content) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        new Api().addCustomerSmsFollowRecord(String.valueOf(activity.customer.id), now, "", content,
                new SmsFollowRecordCallback(this));
    }
}
