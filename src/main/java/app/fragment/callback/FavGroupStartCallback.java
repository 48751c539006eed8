/*
 * Connects StartToolDialog to the favourite-group fragment. Each action makes a single
 * AddFriendHelper start call with that fragment's context, and the callback keeps the fragment
 * referenced while the dialog holds it.
 */
package app.fragment.callback;

import com.lib.accessibility.fragment.FavGroupFragment;

import app.res.ids.AddFriendHelper;
import app.dialog.StartToolDialog;

/**
 * Runs runStartAction for the start dialog, reading fragment.context when fired.
 */
public final class FavGroupStartCallback implements StartToolDialog.StartCallback {
    public final FavGroupFragment fragment;

    public FavGroupStartCallback(FavGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        AddFriendHelper.runStartAction(fragment.context);
    }
}
