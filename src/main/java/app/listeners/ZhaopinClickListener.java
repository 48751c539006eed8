/*
 * Opens ZhaopinActivity with the index fragment's context when tapped, with no login check.
 */
package app.listeners;

import android.view.View;

import com.solradex.tuoke.ui.ZhaopinActivity;
import com.solradex.tuoke.ui.fragment.IndexFragment;

public class ZhaopinClickListener implements View.OnClickListener {

    public final IndexFragment fragment;
    public ZhaopinClickListener (IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ZhaopinActivity.open(fragment.getContext());
    }
}
