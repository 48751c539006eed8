/*
 * Hooks SportPostsFragment up to RefreshServiceDialog. Every dialog action becomes a single
 * AddFriendHelper refresh call with the fragment's context, and the fragment stays referenced as
 * long as the dialog keeps this callback.
 */
package app.fragment.callback;

import com.lib.accessibility.fragment.SportPostsFragment;

import app.res.ids.AddFriendHelper;
import app.dialog.RefreshServiceDialog;

/**
 * Runs runRefreshAction for the refresh dialog, reading fragment.context when fired.
 */
public final class SportPostsRefreshCallback implements RefreshServiceDialog.RefreshCallback {
    public final SportPostsFragment fragment;

    public SportPostsRefreshCallback(SportPostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        AddFriendHelper.runRefreshAction(fragment.context);
    }
}
