/*
 * Stores the agent info delivered by the API call on the manage-center activity and then builds
 * its views. A failed call leaves the activity unchanged.
 */
package app.ui.listener;

import com.solradex.tuoke.api.AgentInfoDO;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.ManageCenterActivity;

public class AgentInfoCallback implements Api.Callback {
    private final ManageCenterActivity activity;

    public AgentInfoCallback(ManageCenterActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onSuccess(Object data) {
        // The cast expects this call's payload to be an AgentInfoDO. initViews runs only after the
        // field is set, so the views can read it.
        this.activity.agentInfo = (AgentInfoDO) data;
        this.activity.initViews();
    }

    @Override
    public void onFial(int code, String msg) {
        // No-op
    }
}
