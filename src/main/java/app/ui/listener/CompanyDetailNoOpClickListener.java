package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;

/**
 * Ignores the click. The activity argument is not kept.
 */
public class CompanyDetailNoOpClickListener implements View.OnClickListener {
    public CompanyDetailNoOpClickListener(SearchCompanyDetailActivity activity) {
    }

    @Override
    public void onClick(View v) {
        // Intentionally does nothing
    }
}
