/*
 * Result callback for a follow request on the company detail screen: both outcomes first dismiss
 * the activity's loading dialog, then failure toasts the server error while success toasts a
 * confirmation.
 */
package app.ui.listener;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.SearchCompanyDetailActivity;

import app.common.base.util.ToastUtil;

public class CompanyFollowCallback implements Api.Callback<Object> {

    public final SearchCompanyDetailActivity activity;

    public CompanyFollowCallback(SearchCompanyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFial(int code, String error) {
        activity.loadingDialog.dismiss();
        ToastUtil.show(error);
    }

    @Override
    public void onSuccess(Object result) {
        activity.loadingDialog.dismiss();
        ToastUtil.show("成功关注该客户！");
        // The button text switches to the followed label.
        activity.followButton.setText("已关注");
        // Blocking clicks and dimming to 0.6 alpha stops a second follow request from this button.
        activity.followButton.setClickable(false);
        activity.followButton.setAlpha(0.6f);
    }
}
