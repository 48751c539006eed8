package app.fragment.callback;

import com.lib.accessibility.fragment.FavGroupFragment;

import app.res.ids.AddFriendHelper;
import app.dialog.RefreshServiceDialog;

/**
 * Runs runActionOne for the first action dialog, reading fragment.context when fired.
 */
public final class FavGroupCallbackOne implements RefreshServiceDialog.RefreshCallback {
    public final FavGroupFragment fragment;

    public FavGroupCallbackOne(FavGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        AddFriendHelper.runActionOne(fragment.context);
    }
}
