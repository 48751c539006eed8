package app.fragment.callback;

import com.lib.accessibility.fragment.FriendCircleZanFragment;

import app.res.ids.AddFriendHelper;
import app.dialog.RefreshServiceDialog;

/**
 * Runs runActionOne for the first action dialog, reading fragment.context when fired.
 */
public final class FriendZanCallbackOne implements RefreshServiceDialog.RefreshCallback {
    public final FriendCircleZanFragment fragment;

    public FriendZanCallbackOne(FriendCircleZanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        AddFriendHelper.runActionOne(fragment.context);
    }
}
