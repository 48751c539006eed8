package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;
import com.solradex.tuoke.ui.company_detail.CompanyChildListActivity;

/**
 * 企业详情「知识产权质押」栏目：点开该企业的知识产权质押列表。
 */
public class SearchCompanyDetailNoopClickE implements View.OnClickListener {

    public final SearchCompanyDetailActivity activity;

    public SearchCompanyDetailNoopClickE(SearchCompanyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openList(CompanyChildListActivity.class, "copyright_pledge");
    }
}
