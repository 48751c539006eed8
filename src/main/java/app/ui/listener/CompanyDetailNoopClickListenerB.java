package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;

/**
 * Click handler that does nothing; the activity argument is not kept.
 */
public class CompanyDetailNoopClickListenerB implements  android.view.View.OnClickListener {

    public CompanyDetailNoopClickListenerB(final SearchCompanyDetailActivity activity) {
    }

    @Override
    public void onClick(View v) {
        // nothing
    }
}
