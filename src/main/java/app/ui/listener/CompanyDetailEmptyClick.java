/*
 * Click listener for one company detail section that asks the detail activity to open
 * CompanyChildListActivity for the list keyed "set_case_info".
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;
import com.solradex.tuoke.ui.company_detail.CompanyChildListActivity;

/**
 * 企业详情「立案信息」栏目：点开该企业的立案信息列表。
 */
public class CompanyDetailEmptyClick implements View.OnClickListener{
	
	public final SearchCompanyDetailActivity activity;

	public CompanyDetailEmptyClick(SearchCompanyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The key string picks which child list opens; CompanyDetailPlaceholderClick makes the
		// same call with another key.
		activity.openList(CompanyChildListActivity.class, "set_case_info");
	}

}
