package app.ui.listener;

import app.common.base.util.ToastUtil;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.TagAddActivity;

public class TagSaveCallback implements Api.Callback<Object> {
    private final TagAddActivity activity;

    public TagSaveCallback(TagAddActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onFial(int code, String msg) {
        this.activity.loadingDialog.dismiss();
        ToastUtil.showToast(msg);
    }

    /**
     * saveTags runs only after the server accepted the new tag. On failure it is not called.
     */
    @Override
    public void onSuccess(Object data) {
        this.activity.loadingDialog.dismiss();
        this.activity.saveTags();
    }
}
