/*
 * Opens the company search screen from the index fragment, passing an empty string as the second
 * argument.
 */
package app.listeners;

import android.view.View;

import com.solradex.tuoke.ui.CompanySearchNewActivity;
import com.solradex.tuoke.ui.fragment.IndexFragment;

public class CompanySearchClickListener implements View.OnClickListener {

    public final IndexFragment fragment;
    public CompanySearchClickListener (IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CompanySearchNewActivity.start(fragment.getContext(),"");
    }
}
