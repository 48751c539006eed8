/*
 * Bridges the group-remark screen and the refresh prompt: running the action passes that screen's
 * context to AddFriendHelper.refresh.
 */
package app.listener.binding;

import app.res.ids.AddFriendHelper;
import app.assist.core.prompt.RefreshPrompt;

import com.lib.accessibility.activity.GroupRemarkActivity;

public final class GroupRemarkRefreshAction implements RefreshPrompt.RefreshAction {

    public final GroupRemarkActivity activity;

    public GroupRemarkRefreshAction(GroupRemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AddFriendHelper.refresh(activity.context);
    }

}
