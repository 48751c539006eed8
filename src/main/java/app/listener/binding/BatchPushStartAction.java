/*
 * Bridges the batch message-push screen and the start prompt: running the action passes that
 * screen's context to AddFriendHelper.start.
 */
package app.listener.binding;

import app.res.ids.AddFriendHelper;
import app.assist.core.prompt.StartPrompt;

import com.lib.accessibility.activity.BatchPushMsgActivity;

public final class BatchPushStartAction implements StartPrompt.StartAction {

    public final BatchPushMsgActivity activity;

    public BatchPushStartAction(BatchPushMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AddFriendHelper.start(activity.context);
    }

}
