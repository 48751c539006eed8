/*
 * Bridges the group-remark screen and the start prompt: running the action passes that screen's
 * context to AddFriendHelper.start.
 */
package app.listener.binding;

import app.res.ids.AddFriendHelper;
import app.assist.core.prompt.StartPrompt;

import com.lib.accessibility.activity.GroupRemarkActivity;

public final class GroupRemarkStartAction implements StartPrompt.StartAction {

    public final GroupRemarkActivity activity;

    public GroupRemarkStartAction(GroupRemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AddFriendHelper.start(activity.context);
    }

}
