/*
 * Shows or hides the mine fragment's manage text according to the result of an agent-info API
 * request. On success it also attaches a click listener that carries the returned agent data and
 * this callback.
 */
package app.listeners;

import android.view.View;

import com.solradex.tuoke.api.AgentInfoDO;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.fragment.MineFragment;

public class AgentInfoCallback implements Api.Callback {

    public final MineFragment fragment;
    public AgentInfoCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFial(int code, String msg) {
        fragment.manageText.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Object data) {
        // The cast assumes the API passes an AgentInfoDO here; any other type throws
        // ClassCastException.
        AgentInfoDO agentInfo = (AgentInfoDO) data;
        fragment.manageText.setVisibility(View.VISIBLE);
        fragment.manageText.setOnClickListener(new AgentInfoClickListener(this,agentInfo));
    }
}
