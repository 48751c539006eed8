/*
 * Hides the poster layout on click; GONE also takes it out of the layout, so the space it used is
 * freed.
 */
package app.ui.listener;

import android.view.View;

import com.solradex.tuoke.ui.ManageCenterActivity;

public class ManageCenterHideClickListener implements View.OnClickListener {
    public final ManageCenterActivity activity;

    public ManageCenterHideClickListener(ManageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //点击后隐藏掉
        activity.posterLayout.setVisibility(View.GONE);
    }
}
