package app.tuoke.ui.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.solradex.tuoke.ui.MapSearchHomeActivity;

/**
 * The keyboard's search key on the keyword box starts a collection, as the start button does.
 */
public class MapSearchEditorActionListener implements TextView.OnEditorActionListener {
    public final MapSearchHomeActivity activity;

    public MapSearchEditorActionListener(MapSearchHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            MapSearchHomeActivity.startSearch(activity);
            return true;
        }
        return false;
    }
}
