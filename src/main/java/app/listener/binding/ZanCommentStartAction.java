/*
 * Bridges the like-and-comment screen and the start prompt: running the action passes that
 * screen's context to AddFriendHelper.start.
 */
package app.listener.binding;

import app.res.ids.AddFriendHelper;
import app.assist.core.prompt.StartPrompt;

import com.lib.accessibility.activity.ZanCommentActivity;

public final class ZanCommentStartAction implements StartPrompt.StartAction {

    public final ZanCommentActivity activity;

    public ZanCommentStartAction(ZanCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AddFriendHelper.start(activity.context);
    }

}
