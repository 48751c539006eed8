/*
 * Closes the add-customer screen when its back view is tapped, by finishing the activity given at
 * construction.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.CustomerAddActivity;

/**
 * 新增客户页返回: closes the screen.
 */
public class CustomerAddBackListener implements View.OnClickListener {
    public final CustomerAddActivity activity;

    public CustomerAddBackListener(CustomerAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
