package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SearchCompanyDetailActivity;

public class SearchCompanyDetailClickListener2 implements View.OnClickListener {


    public SearchCompanyDetailClickListener2(SearchCompanyDetailActivity activity) {
    }

    @Override
    public void onClick(View v) {
    }
}
