package app.fragment.callback;

import com.lib.accessibility.fragment.FavFriendFragment;

import app.res.ids.AddFriendHelper;
import app.dialog.ActionDialogTwo;

/**
 * Runs runActionTwo for the second action dialog, reading fragment.context when fired.
 */
public final class FavFriendCallbackTwo implements ActionDialogTwo.ActionCallbackTwo {
    public final FavFriendFragment fragment;

    public FavFriendCallbackTwo(FavFriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        AddFriendHelper.runActionTwo(fragment.context);
    }
}
