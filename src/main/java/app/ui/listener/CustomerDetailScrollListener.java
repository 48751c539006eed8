/*
 * Loads the next page of follow records when the nested scroll view is scrolled down to its exact
 * bottom. It advances the activity's page index before asking for the load.
 */
package app.ui.listener;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.solradex.tuoke.ui.CustomerDetailActivity;

public class CustomerDetailScrollListener implements View.OnScrollChangeListener {
    public final CustomerDetailActivity activity;
    public CustomerDetailScrollListener(CustomerDetailActivity activity) { this.activity = activity; }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        NestedScrollView scrollView = (NestedScrollView)v;
        if (scrollY > oldScrollY) {
            // 向下滚动
            int delta = scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight();
            if (scrollY == delta) {
                // The page index is bumped before the load, so loadFollowRecords reads the new
                // page.
                activity.pageIndex++;
                activity.footerView.setState(1);
                activity.loadFollowRecords(false);
            }
        }
    }
}
