/*
 * Handles a tap on the manage text. Users who are not logged in are sent to the login flow, and
 * others get the management screen with the agent data attached. It reaches the fragment's context
 * through the callback that created it.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solradex.tuoke.api.AgentInfoDO;
import com.solradex.tuoke.ui.ManageCenterActivity;

import app.base.helper.util.AccountUtils;
import app.phone.UserInfoManager;

public class AgentInfoClickListener implements View.OnClickListener {

    public final AgentInfoDO agentInfo;
    public final  AgentInfoCallback callback;
    public AgentInfoClickListener(AgentInfoCallback callback, AgentInfoDO data) {
        this.callback = callback;
        this.agentInfo = data;
    }

    @Override
    public void onClick(View view) {
        Context context = callback.fragment.getContext();
        if (!AccountUtils.isLogin()) {
            UserInfoManager.getInstance().login(context);
        } else {
            Intent intent = new Intent(context, ManageCenterActivity.class);
            // The agent object travels under the key "bean", so the receiving activity must read
            // that same key.
            intent.putExtra("bean", agentInfo);
            context.startActivity(intent);
        }
    }
}
