package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;

/**
 * The activity argument isn't stored, and clicks have no effect.
 */
public class CompanyDetailClickListener2 implements View.OnClickListener {

    public CompanyDetailClickListener2(SearchCompanyDetailActivity activity) {
    }

    @Override
    public void onClick(View v) {

    }
}
