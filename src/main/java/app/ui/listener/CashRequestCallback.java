package app.ui.listener;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.ManageCenterActivity;

public class CashRequestCallback implements Api.Callback {
    public final ManageCenterActivity activity;
    public final int position;

    public CashRequestCallback(ManageCenterActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(Object data) {
        String result = (String)data;
        // position must still be a valid index into agentAdapter.dataList. The row is marked with
        // request_cash 1 locally, without fetching the list again.
        this.activity.agentAdapter.dataList.get(this.position).setRequest_cash(1);
        this.activity.agentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFial(int code, String error) {
    }
}
