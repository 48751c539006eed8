/*
 * Opens the mobile search screen from the source picker and finishes the picker, so it is not left
 * on the back stack.
 */
package app.ui.autodial.listener;

import android.view.View;

import com.solradex.tuoke.ui.MobileSearchActivity;
import com.solradex.tuoke.ui.autodial.SelectSearchActivity;

public class MobileSearchClickListener implements View.OnClickListener {
    public final SelectSearchActivity activity;

    public MobileSearchClickListener(SelectSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MobileSearchActivity.open(activity.context);
        activity.finish();
    }
}
