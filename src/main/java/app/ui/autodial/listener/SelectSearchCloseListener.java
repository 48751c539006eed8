/*
 * Closes the search source picker without choosing a source and returns to the screen that opened
 * it.
 */
package app.ui.autodial.listener;

import android.view.View;

import com.solradex.tuoke.ui.autodial.SelectSearchActivity;

public class SelectSearchCloseListener implements View.OnClickListener {
    public final SelectSearchActivity activity;

    public SelectSearchCloseListener(SelectSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
