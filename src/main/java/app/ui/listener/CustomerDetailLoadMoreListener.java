package app.ui.listener;

import com.blulioncn.assemble.widget.RefreshFooterView;
import com.solradex.tuoke.ui.CustomerDetailActivity;

/**
 * 加载更多
 */

public class CustomerDetailLoadMoreListener implements RefreshFooterView.OnLoadMoreListener {

    public final CustomerDetailActivity activity;

    public CustomerDetailLoadMoreListener(CustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // The page index is advanced before loadFollowRecords(false), so the request fetches the
        // following page. The footer is set to status 1 beforehand.
        activity.pageIndex++;
        activity.footerView.setState(1);
        activity.loadFollowRecords(false);
    }
}
