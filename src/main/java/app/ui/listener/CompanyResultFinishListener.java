/*
 * Closes the company search result screen when the view it is set on is clicked, by finishing that
 * activity.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.CompanySearchResultNewActivity;

public class CompanyResultFinishListener implements View.OnClickListener{
    public final CompanySearchResultNewActivity activity;
    public CompanyResultFinishListener(CompanySearchResultNewActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
