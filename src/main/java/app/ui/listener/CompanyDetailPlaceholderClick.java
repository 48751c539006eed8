/*
 * Click listener for one company detail section that asks the detail activity to open
 * CompanyChildListActivity for the list keyed "court_open_notice".
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;
import com.solradex.tuoke.ui.company_detail.CompanyChildListActivity;

/**
 * 企业详情「开庭公告」栏目：点开该企业的开庭公告列表。
 */
public class CompanyDetailPlaceholderClick implements View.OnClickListener{
	
	public final SearchCompanyDetailActivity activity;

	public CompanyDetailPlaceholderClick(SearchCompanyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The key string picks the child list; CompanyDetailEmptyClick uses the same call with
		// "set_case_info".
		activity.openList(CompanyChildListActivity.class, "court_open_notice");
	}

}
