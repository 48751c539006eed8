package app.ui.listener;

import android.view.View;

import app.common.base.PermissionHelper;
import com.solradex.tuoke.ui.SearchCompanyDetailActivity;

/**
 * Copies the text on a plain click through PermissionHelper, with no toast, unlike the long-click
 * listeners.
 */
public class CompanyNameClickListener implements View.OnClickListener {
    private final SearchCompanyDetailActivity activity;
    private final String text;

    public CompanyNameClickListener(SearchCompanyDetailActivity activityRef, String textToCopy) {
        this.activity = activityRef;
        this.text = textToCopy;
    }

    @Override
    public void onClick(View v) {
        PermissionHelper.copyText(this.activity.context, this.text);
    }
}
