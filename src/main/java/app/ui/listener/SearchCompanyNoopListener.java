/*
 * Opens the administrative penalty list for the current company when its section is clicked.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;
import com.solradex.tuoke.ui.company_detail.CompanyChildListActivity;

/**
 * 企业详情「行政处罚」栏目：点开该企业的行政处罚列表。
 */
public class SearchCompanyNoopListener implements View.OnClickListener {
    public final SearchCompanyDetailActivity activity;

    public SearchCompanyNoopListener(SearchCompanyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // openList is given the list screen class together with the key "penalty".
        activity.openList(CompanyChildListActivity.class, "penalty");
    }
}
