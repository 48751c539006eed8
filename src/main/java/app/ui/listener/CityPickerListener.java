/*
 * When a pick in the two-level city picker is confirmed, writes the chosen province and city into
 * the screen's city text and into the name and code fields used by the mobile search.
 */
package app.ui.listener;

import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.solradex.tuoke.ui.MobileSearchActivity;

public class CityPickerListener implements OnOptionsSelectListener {
    final MobileSearchActivity activity;

    public CityPickerListener(MobileSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int i, int i2, int i3, View view) {
        // i indexes provinceList and the outer level of cityList, and i2 picks the city inside it.
        // For example, i = 2 and i2 = 0 give the third province's text followed directly by its
        // first city's name, with no separator. i3 is not read.
        String str = this.activity.provinceList.get(i).getPickerViewText() + this.activity.cityList.get(i).get(i2).getCity();
        this.activity.cityText.setText(str);
        this.activity.cityText.setTextColor(Color.BLACK);
        MobileSearchActivity mobileSearchActivity = this.activity;
        mobileSearchActivity.cityName = mobileSearchActivity.cityList.get(i).get(i2).getCity();
        MobileSearchActivity mobileSearchActivity2 = this.activity;
        // The city code is turned into text with String.valueOf, while the province code is stored
        // as getProvince_code returns it.
        mobileSearchActivity2.cityCode = String.valueOf(mobileSearchActivity2.cityList.get(i).get(i2).getCity_code());
        MobileSearchActivity mobileSearchActivity3 = this.activity;
        mobileSearchActivity3.provinceCode = mobileSearchActivity3.provinceList.get(i).getProvince_code();
    }
}
