/*
 * Bridges the batch message-push screen and the refresh prompt: running the action passes that
 * screen's context to AddFriendHelper.refresh.
 */
package app.listener.binding;

import app.res.ids.AddFriendHelper;
import app.assist.core.prompt.RefreshPrompt;

import com.lib.accessibility.activity.BatchPushMsgActivity;

public final class BatchPushRefreshAction implements RefreshPrompt.RefreshAction {

    public final BatchPushMsgActivity activity;

    public BatchPushRefreshAction(BatchPushMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AddFriendHelper.refresh(activity.context);
    }

}
