/*
 * Opens the customer list for the second entry in the fragment's customerTags, passing its tag id
 * and name. The list must hold at least two entries, or get(1) throws IndexOutOfBoundsException.
 */
package app.listeners;

import android.view.View;

import com.solradex.tuoke.ui.CustomerListActivity;
import com.solradex.tuoke.ui.fragment.CustomerFragment;

public class CustomerTag1ClickListener implements View.OnClickListener {

    public final CustomerFragment fragment;
    public CustomerTag1ClickListener(CustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CustomerListActivity.startByTag(fragment.getContext(),fragment.customerTags.get(1).getTag_id(),fragment.customerTags.get(1).getTag_name());
    }
}
