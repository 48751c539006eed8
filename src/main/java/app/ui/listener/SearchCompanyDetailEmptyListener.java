package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;

/**
 * Click handler that does nothing; the activity argument is not kept.
 */
public class SearchCompanyDetailEmptyListener implements View.OnClickListener {
    public SearchCompanyDetailEmptyListener(SearchCompanyDetailActivity activity) {
    }

    @Override
    public void onClick(View v) {

    }
}
