/*
 * Adapts the friend-remark screen to the start prompt's action interface, so running the action
 * passes that screen's context to AddFriendHelper.start.
 */
package app.addfriend.listener;

import app.res.ids.AddFriendHelper;
import app.assist.core.prompt.StartPrompt;

import com.lib.accessibility.activity.addfriend.FriendRemarkActivity;

public final class FriendRemarkStartAction implements StartPrompt.StartAction {

    public final FriendRemarkActivity activity;

    public FriendRemarkStartAction(FriendRemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The activity's context field is read each time run is called.
        AddFriendHelper.start(activity.context);
    }

}
