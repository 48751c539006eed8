package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;

/**
 * Keeps no reference to the activity; clicks have no effect.
 */
public class CompanyDetailClickListener implements View.OnClickListener {

    public CompanyDetailClickListener(SearchCompanyDetailActivity activity) {
    }

    @Override
    public void onClick(View view) {
    }
}
