package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;
import com.solradex.tuoke.ui.company_detail.CompanyChildListActivity;

/**
 * 企业详情「融资信息」栏目：点开该企业的融资信息列表。
 */
public class SearchCompanyDetailNoopClickListener implements View.OnClickListener {
    public final SearchCompanyDetailActivity activity;

    public SearchCompanyDetailNoopClickListener(SearchCompanyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openList(CompanyChildListActivity.class, "finance");
    }
}
