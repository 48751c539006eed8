package app.ui.listener;

import android.view.View;

import app.tools.text.ClipboardUtils;
import com.solradex.tuoke.ui.SearchCompanyDetailActivity;

/**
 * Copies the text on a plain click through ClipboardUtils, with no toast, unlike the long-click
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
        ClipboardUtils.copyText(this.activity.context, this.text);
    }
}
