package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;

public class SearchCompanyDetailNoopClickD implements View.OnClickListener {

    public SearchCompanyDetailNoopClickD(SearchCompanyDetailActivity activity) {
    }

    @Override
    public void onClick(View v) {
        //啥也不干，无用
    }
}
