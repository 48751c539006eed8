/*
 * Click handler on the company detail screen that delegates to the activity's openList, passing
 * CompanyChildListActivity and the key "tax_illegal". Sibling handlers use the same path with
 * other keys.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;
import com.solradex.tuoke.ui.company_detail.CompanyChildListActivity;

/**
 * 企业详情「税务违法」栏目：点开该企业的税务违法列表。
 */
public class CompanyDetailNoopClickListenerB implements  android.view.View.OnClickListener {

    public final SearchCompanyDetailActivity activity;

    public CompanyDetailNoopClickListenerB(final SearchCompanyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openList(CompanyChildListActivity.class, "tax_illegal");
    }
}
