/*
 * Passes the CompanyChildListActivity class and the fixed key "auction" to
 * SearchCompanyDetailActivity.openList. The listener keeps no state apart from the activity it was
 * built with.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;
import com.solradex.tuoke.ui.company_detail.CompanyChildListActivity;

/**
 * 企业详情「司法拍卖」栏目：点开该企业的司法拍卖列表。
 */
public class CompanyDetailClickListener implements View.OnClickListener {

    public final SearchCompanyDetailActivity activity;

    public CompanyDetailClickListener(SearchCompanyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openList(CompanyChildListActivity.class, "auction");
    }
}
