package app.ui.listener;

import app.customer.dialogs.AddTagDialog;
import app.phone.UserInfoManager;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.TagManagerActivity;

/**
 * Target given to AddTagDialog: the typed name is added to the user's tag library.
 */
public class TagSelectListener implements AddTagDialog.TagTarget {

    public final TagManagerActivity activity;

    public TagSelectListener(TagManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagAdded(String tagName) {
        activity.loadingDialog.show();
        int userMapId = UserInfoManager.getInstance().getUserMapId();
        new Api().addUserTag(String.valueOf(userMapId), tagName, new TagManagerAddCallback(activity));
    }
}
