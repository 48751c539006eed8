/*
 * Bridges the like-and-comment screen and the refresh prompt: running the action passes that
 * screen's context to AddFriendHelper.refresh.
 */
package app.listener.binding;

import app.res.ids.AddFriendHelper;
import app.assist.core.prompt.RefreshPrompt;

import com.lib.accessibility.activity.ZanCommentActivity;

public final class ZanCommentRefreshAction implements RefreshPrompt.RefreshAction {

    public final ZanCommentActivity activity;

    public ZanCommentRefreshAction(ZanCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AddFriendHelper.refresh(activity.context);
    }

}
