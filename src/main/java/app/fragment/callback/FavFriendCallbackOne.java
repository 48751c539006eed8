package app.fragment.callback;

import com.lib.accessibility.fragment.FavFriendFragment;

import app.res.ids.AddFriendHelper;
import app.dialog.RefreshServiceDialog;

/**
 * Runs runActionOne for the first action dialog, reading fragment.context when fired.
 */
public final class FavFriendCallbackOne implements RefreshServiceDialog.RefreshCallback {
    public final FavFriendFragment fragment;

    public FavFriendCallbackOne(FavFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        AddFriendHelper.runActionOne(fragment.context);
    }
}
