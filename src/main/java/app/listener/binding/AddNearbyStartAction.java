/*
 * Bridges the add-nearby screen and the start prompt: running the action hands that screen's
 * context to AddFriendHelper.start.
 */
package app.listener.binding;

import app.res.ids.AddFriendHelper;
import app.assist.core.prompt.StartPrompt;

import com.lib.accessibility.activity.AddNearbyActivity;

public final class AddNearbyStartAction implements StartPrompt.StartAction {

    public final AddNearbyActivity activity;

    public AddNearbyStartAction(AddNearbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AddFriendHelper.start(activity.context);
    }

}
