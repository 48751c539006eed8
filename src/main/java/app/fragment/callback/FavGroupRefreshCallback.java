/*
 * Connects RefreshServiceDialog to the favourite-group fragment. Each dialog action makes one
 * AddFriendHelper call with that fragment's context, and the fragment is held for as long as this
 * callback is.
 */
package app.fragment.callback;

import com.lib.accessibility.fragment.FavGroupFragment;

import app.res.ids.AddFriendHelper;
import app.dialog.RefreshServiceDialog;

/**
 * Runs runRefreshAction for the refresh dialog, reading fragment.context when fired.
 */
public final class FavGroupRefreshCallback implements RefreshServiceDialog.RefreshCallback {
    public final FavGroupFragment fragment;

    public FavGroupRefreshCallback(FavGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        AddFriendHelper.runRefreshAction(fragment.context);
    }
}
