/*
 * On save, shows the loading dialog. If a new tag was typed, it creates that tag for the current
 * user and customer with saveNewCustomerTag. Otherwise it saves the current selection at once
 * through saveTags.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import app.phone.UserInfoManager;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.TagAddActivity;

public class TagSaveClickListener implements View.OnClickListener {
    private final TagAddActivity activity;

    public TagSaveClickListener(TagAddActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onClick(View v) {
        TagAddActivity act = this.activity;
        act.loadingDialog.show();
        String tagText = act.tagInput.getText().toString();
        // Empty input skips creating a tag. After a tag is created, TagSaveCallback adds it to the
        // selection and also calls saveTags, so both paths end in saveTags.
        if (!TextUtils.isEmpty(tagText)) {
            int userMapId = UserInfoManager.getInstance().getUserMapId();
            Api api = new Api();
            // The user map id and customer id are sent as decimal strings, and the typed text as
            // entered.
            api.saveNewCustomerTag(String.valueOf(userMapId),
                String.valueOf(act.customerId), tagText, new TagSaveCallback(act));
        } else {
            act.saveTags();
        }
    }
}
