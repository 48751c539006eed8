/*
 * Back control for the city picker screen: finishing the activity closes it with no further action
 * and returns to the previous screen.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.SelectGaodeCityActivity;

public class SelectGaodeCityBackListener implements View.OnClickListener{
    public final SelectGaodeCityActivity activity;

    public SelectGaodeCityBackListener(SelectGaodeCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
