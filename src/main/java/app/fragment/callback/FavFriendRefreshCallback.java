/*
 * Plugs the favourite-friend fragment into RefreshServiceDialog so the dialog's action reaches
 * AddFriendHelper. The callback holds the fragment strongly for as long as the dialog keeps it,
 * and does no work of its own.
 */
package app.fragment.callback;

import com.lib.accessibility.fragment.FavFriendFragment;

import app.res.ids.AddFriendHelper;
import app.dialog.RefreshServiceDialog;

/**
 * Runs runRefreshAction for the refresh dialog, reading fragment.context when fired.
 */
public final class FavFriendRefreshCallback implements RefreshServiceDialog.RefreshCallback {
    public final FavFriendFragment fragment;

    public FavFriendRefreshCallback(FavFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        AddFriendHelper.runRefreshAction(fragment.context);
    }
}
