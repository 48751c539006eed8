/*
 * Back button handler for the company search result screen; each click simply finishes
 * CompanySearchResultActivity and takes no other action.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.CompanySearchResultActivity;

public class SearchResultBackListener implements View.OnClickListener {
    public final CompanySearchResultActivity activity;

    public SearchResultBackListener(CompanySearchResultActivity companySearchResultActivity) {
        this.activity = companySearchResultActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
