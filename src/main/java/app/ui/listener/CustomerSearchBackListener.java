/*
 * Closes the customer search screen when its back view is tapped, by finishing the activity given
 * at construction.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.CustomerSearchActivity;

/**
 * 客户搜索页返回: closes the screen.
 */
public class CustomerSearchBackListener implements View.OnClickListener {
    public final CustomerSearchActivity activity;

    public CustomerSearchBackListener(CustomerSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
