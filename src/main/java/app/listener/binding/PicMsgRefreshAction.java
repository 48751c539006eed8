/*
 * Bridges the picture-message screen and the refresh prompt: running the action hands that
 * screen's context to AddFriendHelper.refresh.
 */
package app.listener.binding;

import app.res.ids.AddFriendHelper;
import app.assist.core.prompt.RefreshPrompt;

import com.lib.accessibility.activity.PicMsgSendActivity;

public final class PicMsgRefreshAction implements RefreshPrompt.RefreshAction {

    public final PicMsgSendActivity activity;

    public PicMsgRefreshAction(PicMsgSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AddFriendHelper.refresh(activity.context);
    }

}
