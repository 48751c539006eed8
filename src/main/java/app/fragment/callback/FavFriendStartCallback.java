/*
 * Plugs the favourite-friend fragment into StartToolDialog. onAction passes the fragment's context
 * straight to AddFriendHelper and does nothing else, and the fragment stays referenced while the
 * dialog keeps this callback.
 */
package app.fragment.callback;

import com.lib.accessibility.fragment.FavFriendFragment;

import app.res.ids.AddFriendHelper;
import app.dialog.StartToolDialog;

/**
 * Runs runStartAction for the start dialog, reading fragment.context when fired.
 */
public final class FavFriendStartCallback implements StartToolDialog.StartCallback {
    public final FavFriendFragment fragment;

    public FavFriendStartCallback(FavFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        AddFriendHelper.runStartAction(fragment.context);
    }
}
