/*
 * Uses CompanyChildListActivity, as several other detail sections do, so only the app key passed
 * to openList tells this list apart from theirs.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;
import com.solradex.tuoke.ui.company_detail.CompanyChildListActivity;

/**
 * 企业详情「手机APP」栏目：点开该企业的手机APP列表。
 */
public class SearchCompanyDetailNoopClickC implements View.OnClickListener {

    public final SearchCompanyDetailActivity activity;

    public SearchCompanyDetailNoopClickC(SearchCompanyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openList(CompanyChildListActivity.class, "app");
    }
}
