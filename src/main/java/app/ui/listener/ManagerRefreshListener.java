/*
 * Pull-to-refresh handler for the manager list. A refresh reloads the user map tree through the
 * activity, while load-more is left empty and does nothing.
 */
package app.ui.listener;

import com.blulioncn.assemble.widget.RefreshRecyclerView;
import com.solradex.tuoke.ui.ManagerActivity;

public class ManagerRefreshListener implements RefreshRecyclerView.OnRefreshListener {

    public final ManagerActivity managerActivity;

    public ManagerRefreshListener(ManagerActivity managerActivity) {
        this.managerActivity = managerActivity;
    }

    @Override
    public void onRefresh() {
        managerActivity.loadUserMapTree();
    }

    @Override
    public void onLoadMore() {
}
}
