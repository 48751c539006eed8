package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;

/**
 * 无操作的点击监听器
 */
public class SearchCompanyNoopListener implements View.OnClickListener {
    /**
     * Consumes clicks without doing anything. The activity argument is not kept.
     */
    public SearchCompanyNoopListener(SearchCompanyDetailActivity activity) {
    }

    @Override
    public void onClick(View v) {
    }
}
