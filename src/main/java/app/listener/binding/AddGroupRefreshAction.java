/*
 * Bridges the add-group screen and the refresh prompt: running the action hands that screen's
 * context to AddFriendHelper.refresh.
 */
package app.listener.binding;

import app.res.ids.AddFriendHelper;
import app.assist.core.prompt.RefreshPrompt;

import com.lib.accessibility.activity.AddGroupActivity;

public final class AddGroupRefreshAction implements RefreshPrompt.RefreshAction {

    public final AddGroupActivity activity;

    public AddGroupRefreshAction(AddGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AddFriendHelper.refresh(activity.context);
    }

}
