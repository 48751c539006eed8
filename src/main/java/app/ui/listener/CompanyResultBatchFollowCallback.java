/*
 * Ends the batch-follow request on the search result screen. Both outcomes dismiss the activity's
 * dialog. A failure then shows the server message, and a success shows a fixed confirmation.
 */
package app.ui.listener;

import app.common.base.util.ToastUtil;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.CompanySearchResultNewActivity;

public class CompanyResultBatchFollowCallback implements Api.Callback<Object> {
    private final CompanySearchResultNewActivity activity;

    public CompanyResultBatchFollowCallback(CompanySearchResultNewActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onFial(int code, String msg) {
        // The dialog is dismissed before the toast on both paths, so it never stays open after the
        // request returns.
        this.activity.dialog.dismiss();
        ToastUtil.showToast(msg);
    }

    @Override
    public void onSuccess(Object data) {
        this.activity.dialog.dismiss();
        ToastUtil.showToast("批量关注成功");
    }
}
