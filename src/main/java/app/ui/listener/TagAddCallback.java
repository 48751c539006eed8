package app.ui.listener;

import app.common.base.util.ToastUtil;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.TagAddActivity;

import java.util.List;

public class TagAddCallback implements Api.Callback {
    public final TagAddActivity activity;
    public TagAddCallback(TagAddActivity activity) { this.activity = activity; }

    @Override
    public void onSuccess(Object data) {
        // data must be a List. It replaces allTags as a whole before all tags are
        // re-rendered.
        List tags = (List)data;
        activity.loadingDialog.dismiss();
        activity.allTags = tags;
        TagAddActivity.renderAllTags(activity);
    }

    @Override
    public void onFial(int errorCode, String errorMessage) {
        activity.loadingDialog.dismiss();
        ToastUtil.show(errorMessage);
    }
}
