/*
 * Hooks SportPostsFragment up to StartToolDialog. A dialog action becomes one AddFriendHelper
 * start call with the fragment's context, and the fragment is held for as long as the dialog keeps
 * this callback.
 */
package app.fragment.callback;

import com.lib.accessibility.fragment.SportPostsFragment;

import app.res.ids.AddFriendHelper;
import app.dialog.StartToolDialog;

/**
 * Runs runStartAction for the start dialog, reading fragment.context when fired.
 */
public final class SportPostsStartCallback implements StartToolDialog.StartCallback {
    public final SportPostsFragment fragment;

    public SportPostsStartCallback(SportPostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        AddFriendHelper.runStartAction(fragment.context);
    }
}
