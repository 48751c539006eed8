package app.ui.listener;

import a.f.a.d.b_2;
import com.solradex.tuoke.ui.MobileSearchActivity;

/**
 * The single method does nothing. The activity argument is not kept.
 */
public class CityPickerEmptyListener implements b_2 {
    public CityPickerEmptyListener(MobileSearchActivity activity) {
    }

    @Override
    public void a(int i, int i2, int i3) {
    }
}
