package app.ui.listener;

import android.widget.TextView;

import app.common.base.util.ToastUtil;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.ui.CompanySearchResultActivity;

/**
 * Result of a follow request. Success shows a toast and relabels the view. Failure toasts the
 * server message.
 */
public class LegacyCompanyResultFollowCustomerCallback implements Api.Callback<Object> {
    public final TextView label;

    public LegacyCompanyResultFollowCustomerCallback(CompanySearchResultActivity.ListAdapter adapter,
                                   TextView label) {
        this.label = label;
    }

    @Override
    public void onFial(int code, String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onSuccess(Object data) {
        ToastUtil.showToast("成功关注该客户！");
        label.setText("已关注");
    }
}
