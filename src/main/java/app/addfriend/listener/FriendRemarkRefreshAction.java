/*
 * Adapts the friend-remark screen to the refresh prompt's action interface, so running the action
 * hands that screen's context to AddFriendHelper.refresh.
 */
package app.addfriend.listener;

import app.res.ids.AddFriendHelper;
import app.assist.core.prompt.RefreshPrompt;

import com.lib.accessibility.activity.addfriend.FriendRemarkActivity;

public final class FriendRemarkRefreshAction implements RefreshPrompt.RefreshAction {

    public final FriendRemarkActivity activity;

    public FriendRemarkRefreshAction(FriendRemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The context is read from the activity when the action runs, not when it is constructed.
        AddFriendHelper.refresh(activity.context);
    }

}
