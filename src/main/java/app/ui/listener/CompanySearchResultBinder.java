package app.ui.listener;

import com.solradex.tuoke.ui.CompanySearchResultActivity;

import app.common.base.view.LoadingDialog;
import app.common.extra.callback.ResultListener;

/**
 * Pairs the result activity with a loading dialog for ResultListener use. No methods are
 * overridden here.
 */
public class CompanySearchResultBinder implements ResultListener {
    public final CompanySearchResultActivity activity;
    public final LoadingDialog helper;
    public CompanySearchResultBinder(CompanySearchResultActivity a, LoadingDialog h) {
        activity = a;
        helper = h;
    }

}
