package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;

/**
 * Click handler that does nothing. The activity argument is not kept.
 */
public class SearchCompanyDetailNoopClickB implements View.OnClickListener {

    public SearchCompanyDetailNoopClickB(SearchCompanyDetailActivity activity) {
    }

    @Override
    public void onClick(View v) {
        //啥也不干，无用
    }
}
