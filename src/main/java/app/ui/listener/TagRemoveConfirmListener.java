/*
 * Confirms a tag removal: it closes the confirm dialog, shows the loading dialog, and asks the
 * server to remove the relation between the tag and the customer; TagRemoveCallback closes the
 * loading dialog and updates the tag lists when the answer arrives.
 */
package app.ui.listener;

import android.content.DialogInterface;

import app.phone.UserInfoManager;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.CustomerTagDO;
import com.solradex.tuoke.ui.TagAddActivity;

public class TagRemoveConfirmListener implements DialogInterface.OnClickListener {
    public final TagAddActivity activity;
    public final CustomerTagDO tag;

    public TagRemoveConfirmListener(TagAddActivity activity, CustomerTagDO ctdo) {
        this.activity = activity;
        this.tag = ctdo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.loadingDialog.show();

        // The user id comes from UserInfoManager, while the customer id and the tag come from this
        // listener's activity and tag, and all are sent as strings.
        int userId = UserInfoManager.getInstance().getUserMapId();
        Api api = new Api();
        api.removeCustomerTagRelation(String.valueOf(userId),
                String.valueOf(activity.customerId),
                String.valueOf(tag.id),
                new TagRemoveCallback(activity, tag));
    }
}
