/*
 * Bridges the sport-posts screen and the start prompt: running the action passes that screen's
 * context to AddFriendHelper.start.
 */
package app.listener.binding;

import app.res.ids.AddFriendHelper;
import app.assist.core.prompt.StartPrompt;

import com.lib.accessibility.activity.SportPostsActivity;

public final class SportPostsStartAction implements StartPrompt.StartAction {

    public final SportPostsActivity activity;

    public SportPostsStartAction(SportPostsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AddFriendHelper.start(activity.context);
    }

}
