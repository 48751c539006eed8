/*
 * Bridges the friend-management screen and the start prompt: running the action passes that
 * screen's context to AddFriendHelper.start.
 */
package app.listener.binding;

import app.res.ids.AddFriendHelper;
import app.assist.core.prompt.StartPrompt;

import com.lib.accessibility.activity.FriendManageActivity;

public final class FriendManageStartAction implements StartPrompt.StartAction {

    public final FriendManageActivity activity;

    public FriendManageStartAction(FriendManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AddFriendHelper.start(activity.context);
    }

}
