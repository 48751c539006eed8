/*
 * Opens CompanyChildListActivity for the shown company through the activity's openList, with
 * "execute_person" choosing which child list it shows.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;
import com.solradex.tuoke.ui.company_detail.CompanyChildListActivity;

/**
 * 企业详情「被执行人」栏目：点开该企业的被执行人列表。
 */
public class ExecutePersonClickListener implements View.OnClickListener {
    public final SearchCompanyDetailActivity activity;

    public ExecutePersonClickListener(SearchCompanyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openList(CompanyChildListActivity.class, "execute_person");
    }
}
