package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;

public class SearchCompanyDetailNoopClickC implements View.OnClickListener {

    public SearchCompanyDetailNoopClickC(SearchCompanyDetailActivity activity) {
    }

    @Override
    public void onClick(View v) {
        //啥也不干，无用
    }
}
