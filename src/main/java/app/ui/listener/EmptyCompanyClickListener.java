/*
 * Click listener for the company detail screen whose onClick does nothing and which keeps no
 * reference to its constructor argument.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;

public class EmptyCompanyClickListener implements View.OnClickListener {
    public EmptyCompanyClickListener(SearchCompanyDetailActivity searchCompanyDetailActivity) {
    }

    @Override
    public void onClick(View view) {
    }
}
