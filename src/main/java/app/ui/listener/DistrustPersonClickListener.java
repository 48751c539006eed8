/*
 * Click handler that passes the fixed key distrust_person and CompanyChildListActivity to the
 * detail activity's openList. The list shown is decided there from that key.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;
import com.solradex.tuoke.ui.company_detail.CompanyChildListActivity;

/**
 * 企业详情「失信人」栏目：点开该企业的失信人列表。
 */
public class DistrustPersonClickListener implements View.OnClickListener {
    public final SearchCompanyDetailActivity activity;

    public DistrustPersonClickListener(SearchCompanyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openList(CompanyChildListActivity.class, "distrust_person");
    }
}
