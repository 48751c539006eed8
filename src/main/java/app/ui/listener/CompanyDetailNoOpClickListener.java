/*
 * Click handler that hands each tap to the detail activity given at construction, asking it to
 * open the child-list screen.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;
import com.solradex.tuoke.ui.company_detail.CompanyChildListActivity;

/**
 * 企业详情「作品著作权」栏目：点开该企业的作品著作权列表。
 */
public class CompanyDetailNoOpClickListener implements View.OnClickListener {
    public final SearchCompanyDetailActivity activity;

    public CompanyDetailNoOpClickListener(SearchCompanyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The key string tells openList which section to list; a null activity would throw here.
        activity.openList(CompanyChildListActivity.class, "product_copyright");
    }
}
