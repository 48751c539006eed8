/*
 * Opens the mobile search screen with the index fragment's context when tapped, with no login
 * check.
 */
package app.listeners;

import android.view.View;

import com.solradex.tuoke.ui.MobileSearchActivity;
import com.solradex.tuoke.ui.fragment.IndexFragment;

public class MobileSearchClickListener implements View.OnClickListener {

    public final IndexFragment fragment;
    public MobileSearchClickListener (IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MobileSearchActivity.open(fragment.getContext());
    }
}
