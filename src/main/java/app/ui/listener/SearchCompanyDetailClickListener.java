/*
 * Click listener whose constructor does not keep the given activity and whose click handler takes
 * no action.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;

public class SearchCompanyDetailClickListener implements View.OnClickListener {
    public SearchCompanyDetailClickListener(SearchCompanyDetailActivity activity) {
    }

    @Override
    public void onClick(View v) {

    }
}
