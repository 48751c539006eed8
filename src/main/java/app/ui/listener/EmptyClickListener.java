package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;

/**
 * Click handler with no effect; the activity argument is not kept.
 */
public class EmptyClickListener implements View.OnClickListener {
    public EmptyClickListener(SearchCompanyDetailActivity activity){

    }

    @Override
    public void onClick(View v) {

    }
}
