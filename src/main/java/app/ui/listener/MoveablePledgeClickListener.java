package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;
import com.solradex.tuoke.ui.company_detail.CompanyChildListActivity;

/**
 * 企业详情「动产抵押」栏目：点开该企业的动产抵押列表。
 */
public class MoveablePledgeClickListener implements View.OnClickListener {
    public final SearchCompanyDetailActivity activity;

    public MoveablePledgeClickListener(SearchCompanyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openList(CompanyChildListActivity.class, "moveable_pledge");
    }
}
