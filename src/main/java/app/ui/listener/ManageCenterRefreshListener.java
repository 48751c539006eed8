package app.ui.listener;

import android.os.Handler;

import com.blulioncn.assemble.widget.RefreshNewRecyclerView;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.ManageCenterActivity;

/**
 * Pull-to-refresh and load-more handler for the manage center list. Both paths post a footer
 * update 100 ms later through a Handler.
 */
public class ManageCenterRefreshListener implements RefreshNewRecyclerView.RefreshListener {
    public final ManageCenterActivity activity;
    public ManageCenterRefreshListener(ManageCenterActivity activity) { this.activity = activity; }

    @Override
    public void onRefresh() {
        // Refetches the agent user by agent code; ManageCenterCallback handles the result.
        new Api().fetchAgentUser(activity.agentInfo.getAgent_code(), new ManageCenterCallback(activity));
        // 延时0.1秒更新footer
        new Handler().postDelayed(new ManageCenterFooterRunnable(this), 100);
    }

    @Override
    public void onLoadMore() {
        // Load-more is ended at once, with no request, before the footer update is posted.
        activity.refreshList.completeLoadMore();
        // 延时0.1秒更新footer
        new Handler().postDelayed(new FooterStatusRunnable(this), 100);
    }
}
