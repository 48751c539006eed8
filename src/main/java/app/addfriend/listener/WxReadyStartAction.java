/*
 * Bridges the ready-to-add screen and the start prompt: running the action passes that screen's
 * context to AddFriendHelper.start.
 */
package app.addfriend.listener;

import app.res.ids.AddFriendHelper;
import app.assist.core.prompt.StartPrompt;

import com.lib.accessibility.activity.addfriend.WxReadyAddActivity;

public final class WxReadyStartAction implements StartPrompt.StartAction {

    public final WxReadyAddActivity activity;

    public WxReadyStartAction(WxReadyAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AddFriendHelper.start(activity.context);
    }

}
