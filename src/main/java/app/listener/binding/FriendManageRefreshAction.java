/*
 * Bridges the friend-management screen and the refresh prompt: running the action passes that
 * screen's context to AddFriendHelper.refresh.
 */
package app.listener.binding;

import app.res.ids.AddFriendHelper;
import app.assist.core.prompt.RefreshPrompt;

import com.lib.accessibility.activity.FriendManageActivity;

public final class FriendManageRefreshAction implements RefreshPrompt.RefreshAction {

    public final FriendManageActivity activity;

    public FriendManageRefreshAction(FriendManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AddFriendHelper.refresh(activity.context);
    }

}
