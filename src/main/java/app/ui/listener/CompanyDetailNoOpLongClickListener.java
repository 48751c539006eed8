package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;

/**
 * Implements View.OnClickListener, not a long-click listener. The click is ignored.
 */
public class CompanyDetailNoOpLongClickListener implements View.OnClickListener {
    public CompanyDetailNoOpLongClickListener(SearchCompanyDetailActivity activity) {
    }

    @Override
    public void onClick(View view) {
        // Intentionally does nothing
    }
}
