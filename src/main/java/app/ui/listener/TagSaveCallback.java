package app.ui.listener;

import app.common.base.util.ToastUtil;
import com.alibaba.fastjson.JSON;
import com.solradex.tuoke.api.CustomerTagDO;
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
        // The new tag is linked to the customer now; saveTags sends the whole selection, so it
        // goes in with it.
        CustomerTagDO tag = JSON.toJavaObject((JSON) data, CustomerTagDO.class);
        if (!this.activity.selectedTags.contains(tag)) {
            this.activity.selectedTags.add(tag);
        }
        this.activity.saveTags();
    }
}
