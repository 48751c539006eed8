/*
 * Handles a click on the company detail screen by calling the activity's openList with
 * CompanyChildListActivity and the list key "license", which opens that child list.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;
import com.solradex.tuoke.ui.company_detail.CompanyChildListActivity;

/**
 * 企业详情「行政许可」栏目：点开该企业的行政许可列表。
 */
public class EmptyClickListener implements View.OnClickListener {
    public final SearchCompanyDetailActivity activity;

    public EmptyClickListener(SearchCompanyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openList(CompanyChildListActivity.class, "license");
    }
}
