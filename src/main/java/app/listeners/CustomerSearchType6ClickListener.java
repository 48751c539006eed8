/*
 * Opens the customer search screen with the fixed value 6 from the customer fragment. It skips the
 * login and VIP checks that the plain customer search listener makes.
 */
package app.listeners;

import android.view.View;

import com.solradex.tuoke.ui.CustomerSearchActivity;
import com.solradex.tuoke.ui.fragment.CustomerFragment;

public class CustomerSearchType6ClickListener implements View.OnClickListener {

    public final CustomerFragment fragment;
    public CustomerSearchType6ClickListener(CustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CustomerSearchActivity.start(fragment.getContext(),6);
    }
}
