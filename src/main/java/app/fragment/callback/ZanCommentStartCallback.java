/*
 * Links ZanCommentFragment to StartToolDialog. Each dialog action results in one AddFriendHelper
 * start call using the fragment's context, and the fragment is referenced while the dialog keeps
 * this callback.
 */
package app.fragment.callback;

import com.lib.accessibility.fragment.ZanCommentFragment;

import app.res.ids.AddFriendHelper;
import app.dialog.StartToolDialog;

/**
 * Runs runStartAction for the start dialog, reading fragment.context when fired.
 */
public final class ZanCommentStartCallback implements StartToolDialog.StartCallback {
    public final ZanCommentFragment fragment;

    public ZanCommentStartCallback(ZanCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        AddFriendHelper.runStartAction(fragment.context);
    }
}
