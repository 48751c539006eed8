/*
 * On click, asks SearchCompanyDetailActivity to open CompanyChildListActivity for the
 * "court_notice" section through its openList method.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;
import com.solradex.tuoke.ui.company_detail.CompanyChildListActivity;

/**
 * 企业详情「法院公告」栏目：点开该企业的法院公告列表。
 */
public class SearchCompanyDetailEmptyListener implements View.OnClickListener {
    public final SearchCompanyDetailActivity activity;

    public SearchCompanyDetailEmptyListener(SearchCompanyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The section key is passed as a plain string, so it must match the key openList expects.
        activity.openList(CompanyChildListActivity.class, "court_notice");
    }
}
