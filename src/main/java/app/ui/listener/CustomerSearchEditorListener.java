package app.ui.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.solradex.tuoke.ui.CustomerSearchActivity;

/**
 * IME search on the customer search box: switches the list to keyword mode (page mode 2) and
 * loads the first page of matches.
 */
public class CustomerSearchEditorListener implements TextView.OnEditorActionListener {

    public final CustomerSearchActivity activity;

    public CustomerSearchEditorListener(CustomerSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.page = 2;
            activity.currentPage = 0;
            CustomerSearchActivity.searchCustomers(activity, false);
        }
        return false;
    }
}
