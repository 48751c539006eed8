/*
 * Enables the search button only while the input has text, and colors it to match: blue background
 * and stroke with text, grey and disabled when empty.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.solradex.tuoke.R;
import com.solradex.tuoke.ui.PrettyNumActivity;

import app.view.round.delegate.RoundViewDelegate;

/**
 * 输入监听器，控制按钮颜色
 */
public class PrettyNumTextWatcher implements TextWatcher {
    public final PrettyNumActivity activity;

    public PrettyNumTextWatcher(PrettyNumActivity a) {
        activity = a;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change; a single character, even a space, counts as text.
        if (!TextUtils.isEmpty(s)) {
            activity.searchButton.getDelegate().backgroundColor = ContextCompat.getColor(activity.context, R.color.blue_1646D5);
            RoundViewDelegate delegate = activity.searchButton.getDelegate();
            delegate.strokeColor = ContextCompat.getColor(activity.context, R.color.blue_1646D5);
            // refresh() comes after both colors are set so the button is redrawn with them.
            delegate.refresh();
            activity.searchButton.setEnabled(true);
        } else {
            activity.searchButton.getDelegate().backgroundColor = ContextCompat.getColor(activity.context, R.color.grey_D0);
            RoundViewDelegate delegate = activity.searchButton.getDelegate();
            delegate.strokeColor = ContextCompat.getColor(activity.context, R.color.grey_D0);
            delegate.refresh();
            // Disabling the button means a search cannot be clicked off with an empty input.
            activity.searchButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
