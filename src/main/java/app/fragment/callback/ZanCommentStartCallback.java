package app.fragment.callback;

import com.lib.accessibility.fragment.ZanCommentFragment;

import app.res.ids.AddFriendHelper;
import app.dialog.StartToolDialog;

/**
 * Runs runActionTwo for the second action dialog, reading fragment.context when fired.
 */
public final class ZanCommentStartCallback implements StartToolDialog.StartCallback {
    public final ZanCommentFragment fragment;

    public ZanCommentStartCallback(ZanCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        AddFriendHelper.runActionTwo(fragment.context);
    }
}
