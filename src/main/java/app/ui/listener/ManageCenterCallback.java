/*
 * Loads the agent list into the manage center screen. Both outcomes re-enable pull-to-refresh and
 * end the load-more state. Failure shows a short toast, while success stores the list and shows
 * its size.
 */
package app.ui.listener;

import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.ManageCenterActivity;

import java.util.List;

public class ManageCenterCallback implements Api.Callback{

    public final ManageCenterActivity activity;

    public ManageCenterCallback(ManageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFial(int code, String error) {
        activity.refreshList.setPullRefreshEnabled(true);
        activity.refreshList.loadMoreComplete();
        Toast.makeText(activity.activity, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object result) {
        List resultList = (List) result;
        activity.agentList = resultList;
        activity.refreshList.setPullRefreshEnabled(true);
        activity.refreshList.loadMoreComplete();
        // A list of 5 agents shows as "(5)".
        activity.numText.setText(String.format("(%s)", resultList.size()));
        // Every success builds a new inner adapter and layout manager rather than refilling the
        // previous adapter.
        activity.agentAdapter = activity.new AgentInfoAdapter(activity.activity);
        activity.refreshList.setAdapter(activity.agentAdapter, new LinearLayoutManager(activity.activity));
        activity.agentAdapter.setDataList(resultList);
    }
}
