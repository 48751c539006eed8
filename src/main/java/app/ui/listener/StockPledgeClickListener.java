package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;
import com.solradex.tuoke.ui.company_detail.CompanyChildListActivity;

/**
 * 企业详情「股权出质」栏目：点开该企业的股权出质列表。
 */
public class StockPledgeClickListener implements View.OnClickListener {


    public final SearchCompanyDetailActivity activity;

    public StockPledgeClickListener(SearchCompanyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openList(CompanyChildListActivity.class, "stock_pledge");
    }
}
