/*
 * Ties RefreshServiceDialog to FriendCircleZanFragment. Each time the dialog fires, one
 * AddFriendHelper refresh call receives that fragment's context and nothing is returned. The
 * fragment stays referenced while the dialog keeps this callback.
 */
package app.fragment.callback;

import com.lib.accessibility.fragment.FriendCircleZanFragment;

import app.res.ids.AddFriendHelper;
import app.dialog.RefreshServiceDialog;

/**
 * Runs runRefreshAction for the refresh dialog, reading fragment.context when fired.
 */
public final class FriendZanRefreshCallback implements RefreshServiceDialog.RefreshCallback {
    public final FriendCircleZanFragment fragment;

    public FriendZanRefreshCallback(FriendCircleZanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        AddFriendHelper.runRefreshAction(fragment.context);
    }
}
