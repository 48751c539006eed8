package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;

/**
 * Click handler that does nothing. The activity argument is not kept.
 */
public class SearchCompanyDetailNoopClickA implements View.OnClickListener {

    public SearchCompanyDetailNoopClickA(SearchCompanyDetailActivity activity) {
    }

    @Override
    public void onClick(View v) {
        //啥也不干，无用
    }
}
