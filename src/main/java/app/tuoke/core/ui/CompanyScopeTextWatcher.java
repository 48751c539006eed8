/*
 * Keeps the company_scope condition of the activity's filterParamJson in step with a text box.
 * After every edit the condition is rebuilt from the whole current text, or removed when the box
 * is empty.
 */
package app.tuoke.core.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.solradex.tuoke.api.FilterParamJsonDO;
import com.solradex.tuoke.ui.CompanySearchActivity;

import java.util.ArrayList;

/**
 * Mirrors the business-scope box into filterParamJson.company_scope; empty text drops the condition.
 */
public class CompanyScopeTextWatcher implements TextWatcher {
    public final CompanySearchActivity activity;

    public CompanyScopeTextWatcher(CompanySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // isEmpty is true for both null and zero-length text, so clearing the box sets the
        // condition to null instead of leaving a one-item list holding an empty string.
        if (TextUtils.isEmpty(s)) {
            activity.filterParamJson.company_scope = null;
        } else {
            // A fresh object on each edit replaces the previous one, so the list holds exactly one
            // entry, the untrimmed full text; typing "ab" leaves list ["ab"].
            FilterParamJsonDO.CompanyScope name = new FilterParamJsonDO.CompanyScope();
            name.list = new ArrayList<>();
            name.list.add(s.toString());
            activity.filterParamJson.company_scope = name;
        }
    }
}
