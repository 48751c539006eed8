/*
 * Bridges the picture-message screen and the start prompt: running the action hands that screen's
 * context to AddFriendHelper.start.
 */
package app.listener.binding;

import app.res.ids.AddFriendHelper;
import app.assist.core.prompt.StartPrompt;

import com.lib.accessibility.activity.PicMsgSendActivity;

public final class PicMsgStartAction implements StartPrompt.StartAction {

    public final PicMsgSendActivity activity;

    public PicMsgStartAction(PicMsgSendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AddFriendHelper.start(activity.context);
    }

}
