/*
 * Links ZanCommentFragment to RefreshServiceDialog. Each dialog action results in one
 * AddFriendHelper refresh call using the fragment's context, and the fragment is referenced for as
 * long as this callback lives.
 */
package app.fragment.callback;

import com.lib.accessibility.fragment.ZanCommentFragment;

import app.res.ids.AddFriendHelper;
import app.dialog.RefreshServiceDialog;

/**
 * Runs runRefreshAction for the refresh dialog, reading fragment.context when fired.
 */
public final class ZanCommentRefreshCallback implements RefreshServiceDialog.RefreshCallback {
    public final ZanCommentFragment fragment;

    public ZanCommentRefreshCallback(ZanCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        AddFriendHelper.runRefreshAction(fragment.context);
    }
}
