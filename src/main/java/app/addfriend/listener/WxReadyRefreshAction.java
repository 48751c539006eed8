/*
 * Bridges the ready-to-add screen and the refresh prompt: running the action passes that screen's
 * context to AddFriendHelper.refresh.
 */
package app.addfriend.listener;

import app.res.ids.AddFriendHelper;
import app.assist.core.prompt.RefreshPrompt;

import com.lib.accessibility.activity.addfriend.WxReadyAddActivity;

public final class WxReadyRefreshAction implements RefreshPrompt.RefreshAction {

    public final WxReadyAddActivity activity;

    public WxReadyRefreshAction(WxReadyAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AddFriendHelper.refresh(activity.context);
    }

}
