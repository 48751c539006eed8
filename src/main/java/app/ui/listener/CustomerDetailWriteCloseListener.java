/*
 * Close button handler that finishes the customer follow-up writing screen and discards any
 * unsaved input on it.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.CustomerDetailWriteActivity;

/**
 * 关闭页面
 */

public class CustomerDetailWriteCloseListener implements View.OnClickListener {

    public final CustomerDetailWriteActivity activity;

    public CustomerDetailWriteCloseListener(CustomerDetailWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
