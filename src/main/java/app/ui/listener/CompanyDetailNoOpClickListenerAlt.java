/*
 * Asks the detail activity to open CompanyChildListActivity under the "wechat" key, and leaves
 * loading the list to openList.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;
import com.solradex.tuoke.ui.company_detail.CompanyChildListActivity;

/**
 * 企业详情「微信公众号」栏目：点开该企业的微信公众号列表。
 */
public class CompanyDetailNoOpClickListenerAlt implements View.OnClickListener {
    public final SearchCompanyDetailActivity activity;

    public CompanyDetailNoOpClickListenerAlt(SearchCompanyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The listener for the website-filing section passes "icp" in the same call, so the key is
        // the only thing that picks which child list opens.
        activity.openList(CompanyChildListActivity.class, "wechat");
    }
}
