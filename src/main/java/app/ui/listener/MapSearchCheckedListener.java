/*
 * Copies the checkbox state into the map search activity's onlySearchPhone flag on each change,
 * for use when the search starts.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import com.solradex.tuoke.ui.MapSearchHomeActivity;

public class MapSearchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final MapSearchHomeActivity activity;
    public MapSearchCheckedListener(MapSearchHomeActivity a) {
        activity = a;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.onlySearchPhone = isChecked;
    }
}
