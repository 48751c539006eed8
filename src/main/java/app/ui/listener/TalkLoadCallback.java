package app.ui.listener;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.TalkCategoryDO;
import com.solradex.tuoke.ui.TalkActivity;

import java.util.List;

import app.common.base.util.ToastUtil;

/**
 * Result of fetchTalkCategorys on the talk screen: fills the category grid.
 */
public class TalkLoadCallback implements Api.Callback<List<TalkCategoryDO>> {
    public final TalkActivity activity;

    public TalkLoadCallback(TalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<TalkCategoryDO> list) {
        activity.loadingDialog.dismiss();
        activity.adapter.setDataList(list);
    }

    @Override
    public void onFial(int code, String msg) {
        activity.loadingDialog.dismiss();
        ToastUtil.show(msg);
    }
}
