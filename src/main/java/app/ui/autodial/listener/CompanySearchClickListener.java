/*
 * Opens the company search screen with an empty starting query and finishes the source picker, so
 * going back from the search does not return to the picker.
 */
package app.ui.autodial.listener;

import android.view.View;

import com.solradex.tuoke.ui.CompanySearchNewActivity;
import com.solradex.tuoke.ui.autodial.SelectSearchActivity;

public class CompanySearchClickListener implements View.OnClickListener {
    public final SelectSearchActivity activity;

    public CompanySearchClickListener(SelectSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CompanySearchNewActivity.start(activity.context, "");
        activity.finish();
    }
}
