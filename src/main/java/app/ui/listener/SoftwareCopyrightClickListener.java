/*
 * Click handler on the company detail screen that calls the activity's openList with
 * CompanyChildListActivity and the key "software_copyright", whichever view was clicked.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;
import com.solradex.tuoke.ui.company_detail.CompanyChildListActivity;

/**
 * 企业详情「软件著作权」栏目：点开该企业的软件著作权列表。
 */
public class SoftwareCopyrightClickListener implements View.OnClickListener {

    public final SearchCompanyDetailActivity activity;

    public SoftwareCopyrightClickListener(SearchCompanyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openList(CompanyChildListActivity.class, "software_copyright");
    }
}
