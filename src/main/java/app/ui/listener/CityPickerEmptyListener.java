/*
 * Gives the city picker a change listener that ignores wheel scrolling. Only a confirmed pick,
 * handled by CityPickerListener, changes the screen. The activity argument is not kept.
 */
package app.ui.listener;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.solradex.tuoke.ui.MobileSearchActivity;

public class CityPickerEmptyListener implements OnOptionsSelectChangeListener {
    public CityPickerEmptyListener(MobileSearchActivity activity) {
    }

    @Override
    public void onOptionsSelectChanged(int i, int i2, int i3) {
    }
}
