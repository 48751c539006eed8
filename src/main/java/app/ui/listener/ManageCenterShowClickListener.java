/*
 * Click handler that makes the manage center activity's poster layout visible; hiding it again is
 * done elsewhere.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.ManageCenterActivity;

public class ManageCenterShowClickListener implements View.OnClickListener {

    public final ManageCenterActivity activity;

    public ManageCenterShowClickListener(ManageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.posterLayout.setVisibility(View.VISIBLE);
    }
}
