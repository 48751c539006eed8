package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;
import com.solradex.tuoke.ui.company_detail.CompanyChildListActivity;

/**
 * 企业详情「严重违法」栏目：点开该企业的严重违法列表。
 */
public class IllegalClickListener implements View.OnClickListener {
    public final SearchCompanyDetailActivity activity;

    public IllegalClickListener(SearchCompanyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openList(CompanyChildListActivity.class, "illegal");
    }
}
