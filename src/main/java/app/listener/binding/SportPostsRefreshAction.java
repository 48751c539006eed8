/*
 * Bridges the sport-posts screen and the refresh prompt: running the action passes that screen's
 * context to AddFriendHelper.refresh.
 */
package app.listener.binding;

import app.res.ids.AddFriendHelper;
import app.assist.core.prompt.RefreshPrompt;

import com.lib.accessibility.activity.SportPostsActivity;

public final class SportPostsRefreshAction implements RefreshPrompt.RefreshAction {

    public final SportPostsActivity activity;

    public SportPostsRefreshAction(SportPostsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AddFriendHelper.refresh(activity.context);
    }

}
