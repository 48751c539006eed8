/*
 * Handles the batch follow request's result for the company search result screen. Both outcomes
 * dismiss the activity's dialog; failure then shows the server message, and success shows a
 * confirmation toast.
 */
package app.ui.listener;

import app.common.base.util.ToastUtil;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.CompanySearchResultActivity;

public class LegacyCompanyResultBatchFollowCallback implements Api.Callback<Object> {

    public final CompanySearchResultActivity resultActivity;

    public LegacyCompanyResultBatchFollowCallback(CompanySearchResultActivity resultActivity) {
        this.resultActivity = resultActivity;
    }

    @Override
    public void onFial(int code, String msg) {
        resultActivity.dialog.dismiss();
        ToastUtil.show(msg);
    }

    @Override
    public void onSuccess(Object result) {
        resultActivity.dialog.dismiss();
        ToastUtil.show("批量关注成功");
    }
}
