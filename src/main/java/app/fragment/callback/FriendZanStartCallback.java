/*
 * Ties StartToolDialog to FriendCircleZanFragment. A dialog action produces exactly one
 * AddFriendHelper start call with the fragment's context, and the fragment stays reachable through
 * this callback while the dialog holds it.
 */
package app.fragment.callback;

import com.lib.accessibility.fragment.FriendCircleZanFragment;

import app.res.ids.AddFriendHelper;
import app.dialog.StartToolDialog;

/**
 * Runs runStartAction for the start dialog, reading fragment.context when fired.
 */
public final class FriendZanStartCallback implements StartToolDialog.StartCallback {
    public final FriendCircleZanFragment fragment;

    public FriendZanStartCallback(FriendCircleZanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        AddFriendHelper.runStartAction(fragment.context);
    }
}
