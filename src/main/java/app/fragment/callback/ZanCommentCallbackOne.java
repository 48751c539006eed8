package app.fragment.callback;

import com.lib.accessibility.fragment.ZanCommentFragment;

import app.res.ids.AddFriendHelper;
import app.dialog.RefreshServiceDialog;

/**
 * Runs runActionOne for the first action dialog, reading fragment.context when fired.
 */
public final class ZanCommentCallbackOne implements RefreshServiceDialog.RefreshCallback {
    public final ZanCommentFragment fragment;

    public ZanCommentCallbackOne(ZanCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        AddFriendHelper.runActionOne(fragment.context);
    }
}
