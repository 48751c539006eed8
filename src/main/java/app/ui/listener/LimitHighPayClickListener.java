package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;
import com.solradex.tuoke.ui.company_detail.CompanyChildListActivity;

/**
 * 企业详情「限制高消费」栏目：点开该企业的限制高消费列表。
 */
public class LimitHighPayClickListener implements View.OnClickListener {
    public final SearchCompanyDetailActivity activity;

    public LimitHighPayClickListener(SearchCompanyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openList(CompanyChildListActivity.class, "limit_high_pay");
    }
}
