/*
 * On a long press, puts the held text on the clipboard via PermissionHelper with the detail
 * activity's context and confirms with a company-name-copied toast.
 */
package app.ui.listener;

import android.view.View;

import app.common.base.PermissionHelper;
import app.common.base.util.ToastUtil;
import com.solradex.tuoke.ui.SearchCompanyDetailActivity;

public class CompanyNameLongClickListenerAlt implements View.OnLongClickListener {
    private final SearchCompanyDetailActivity activity;
    private final String text;

    public CompanyNameLongClickListenerAlt(SearchCompanyDetailActivity activityRef, String textToCopy) {
        this.activity = activityRef;
        this.text = textToCopy;
    }

    @Override
    public boolean onLongClick(View v) {
        PermissionHelper.copyText(this.activity.context, this.text);
        ToastUtil.showToast("公司名已复制");
        // The true result consumes the long press, so the view does not also fire its click
        // handler for that touch.
        return true;
    }
}
