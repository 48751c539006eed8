package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;

public class SearchCompanyDetailNoopClickE implements View.OnClickListener {

    public SearchCompanyDetailNoopClickE(SearchCompanyDetailActivity activity) {
    }

    @Override
    public void onClick(View v) {
        //啥也不干，无用
    }
}
