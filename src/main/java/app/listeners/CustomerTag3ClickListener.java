/*
 * Opens the customer list for the fourth entry in the fragment's customerTags, passing its tag id
 * and name. The list must hold at least four entries, or get(3) throws IndexOutOfBoundsException.
 */
package app.listeners;

import android.view.View;

import com.solradex.tuoke.ui.CustomerListActivity;
import com.solradex.tuoke.ui.fragment.CustomerFragment;

public class CustomerTag3ClickListener implements View.OnClickListener {

    public final CustomerFragment fragment;
    public CustomerTag3ClickListener(CustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CustomerListActivity.startByTag(fragment.getContext(),fragment.customerTags.get(3).getTag_id(),fragment.customerTags.get(3).getTag_name());
    }

}
