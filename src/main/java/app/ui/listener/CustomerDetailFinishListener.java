/*
 * Closes the customer detail screen when its back view is tapped, by finishing the activity given
 * at construction.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.CustomerDetailActivity;

/**
 * 客户详情页返回: closes the screen.
 */
public class CustomerDetailFinishListener implements View.OnClickListener {
    public final CustomerDetailActivity activity;

    public CustomerDetailFinishListener(CustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
