/*
 * Bridges the add-group screen and the start prompt: running the action hands that screen's
 * context to AddFriendHelper.start.
 */
package app.listener.binding;

import app.res.ids.AddFriendHelper;
import app.assist.core.prompt.StartPrompt;

import com.lib.accessibility.activity.AddGroupActivity;

public final class AddGroupStartAction implements StartPrompt.StartAction {

    public final AddGroupActivity activity;

    public AddGroupStartAction(AddGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AddFriendHelper.start(activity.context);
    }

}
