/*
 * Closes the company detail screen when clicked, by finishing the held activity.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;

/**
 * 关闭公司搜索监听器。结束页面。
 */
public class SearchCompanyCloseListener implements View.OnClickListener {
    public final SearchCompanyDetailActivity activity;
    public SearchCompanyCloseListener(SearchCompanyDetailActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
