package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;

/**
 * Ignores the click. The activity argument is not kept.
 */
public class CompanyDetailNoOpClickListenerAlt implements View.OnClickListener {
    public CompanyDetailNoOpClickListenerAlt(SearchCompanyDetailActivity activity) {
    }

    @Override
    public void onClick(View v) {
        // Intentionally does nothing
    }
}
