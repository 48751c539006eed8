/*
 * Bridges the add-nearby screen and the refresh prompt: running the action hands that screen's
 * context to AddFriendHelper.refresh.
 */
package app.listener.binding;

import app.res.ids.AddFriendHelper;
import app.assist.core.prompt.RefreshPrompt;

import com.lib.accessibility.activity.AddNearbyActivity;

public final class AddNearbyRefreshAction implements RefreshPrompt.RefreshAction {

    public final AddNearbyActivity activity;

    public AddNearbyRefreshAction(AddNearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AddFriendHelper.refresh(activity.context);
    }

}
