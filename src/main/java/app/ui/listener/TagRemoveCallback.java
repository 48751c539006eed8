/*
 * Completes a tag removal request. Either outcome first dismisses the loading dialog; a failure
 * toasts the server message, and a success drops the tag from selectedTags and renders the
 * selected and full tag views again.
 */
package app.ui.listener;

import app.common.base.util.ToastUtil;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.CustomerTagDO;
import com.solradex.tuoke.ui.TagAddActivity;

public class TagRemoveCallback implements Api.Callback<Object> {
    public final TagAddActivity activity;
    public final CustomerTagDO tag;

    public TagRemoveCallback(TagAddActivity activity, CustomerTagDO ctdo) {
        this.activity = activity;
        this.tag = ctdo;
    }

    @Override
    public void onFial(int code, String msg) {
        activity.loadingDialog.dismiss();
        ToastUtil.showToast(msg);
    }

    @Override
    public void onSuccess(Object data) {
        activity.loadingDialog.dismiss();
        // The tag is dropped from selectedTags before both renders, so both tag views reflect the
        // removal.
        activity.selectedTags.remove(tag);
        activity.renderSelectedTags();
        TagAddActivity.renderAllTags(activity);
    }
}
