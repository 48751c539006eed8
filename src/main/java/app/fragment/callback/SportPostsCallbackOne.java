package app.fragment.callback;

import com.lib.accessibility.fragment.SportPostsFragment;

import app.res.ids.AddFriendHelper;
import app.dialog.RefreshServiceDialog;

/**
 * Runs runActionOne for the first action dialog, reading fragment.context when fired.
 */
public final class SportPostsCallbackOne implements RefreshServiceDialog.RefreshCallback {
    public final SportPostsFragment fragment;

    public SportPostsCallbackOne(SportPostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        AddFriendHelper.runActionOne(fragment.context);
    }
}
