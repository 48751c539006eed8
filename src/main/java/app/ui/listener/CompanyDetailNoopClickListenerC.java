/*
 * Click handler on the company detail screen that delegates to the activity's openList, passing
 * CompanyChildListActivity and the key "operation_abnormal". This is the same path its sibling
 * handlers take with their own keys.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;
import com.solradex.tuoke.ui.company_detail.CompanyChildListActivity;

/**
 * 企业详情「经营异常」栏目：点开该企业的经营异常列表。
 */
public class CompanyDetailNoopClickListenerC implements  android.view.View.OnClickListener {

    public final SearchCompanyDetailActivity activity;

    public CompanyDetailNoopClickListenerC(final SearchCompanyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openList(CompanyChildListActivity.class, "operation_abnormal");
    }
}
