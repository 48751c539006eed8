package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;

/**
 * Clicks do nothing, and the activity argument is not stored.
 */
public class CompanyDetailPlaceholderClick implements View.OnClickListener{
	
	public CompanyDetailPlaceholderClick(SearchCompanyDetailActivity activity) {
	}

	@Override
	public void onClick(View v) {
		// 点击时不做处理
	}

}
