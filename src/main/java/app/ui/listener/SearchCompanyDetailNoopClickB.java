/*
 * Uses CompanyChildListActivity, as several other detail sections do, so only the brand key passed
 * to openList tells this list apart from theirs.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;
import com.solradex.tuoke.ui.company_detail.CompanyChildListActivity;

/**
 * 企业详情「商标」栏目：点开该企业的商标列表。
 */
public class SearchCompanyDetailNoopClickB implements View.OnClickListener {

    public final SearchCompanyDetailActivity activity;

    public SearchCompanyDetailNoopClickB(SearchCompanyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openList(CompanyChildListActivity.class, "brand");
    }
}
