/*
 * Although it is registered as a plain click listener, it opens the website-filing child list
 * through the detail activity's openList with the "icp" key.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;
import com.solradex.tuoke.ui.company_detail.CompanyChildListActivity;

/**
 * 企业详情「网站备案」栏目：点开该企业的网站备案列表。
 */
public class CompanyDetailNoOpLongClickListener implements View.OnClickListener {
    public final SearchCompanyDetailActivity activity;

    public CompanyDetailNoOpLongClickListener(SearchCompanyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The listener for the WeChat section makes the same call with "wechat", so the key alone
        // decides which list opens.
        activity.openList(CompanyChildListActivity.class, "icp");
    }
}
