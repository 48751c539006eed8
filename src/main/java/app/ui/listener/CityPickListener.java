/*
 * Copies the province and city chosen in a picker into the activity: the shown label, the city
 * name, and both the city and province codes.
 */
package app.ui.listener;

import android.graphics.Color;
import android.view.View;

import com.solradex.tuoke.ui.PrettyNumActivity;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class CityPickListener implements OnOptionsSelectListener {
    public final PrettyNumActivity activity;
    public CityPickListener(PrettyNumActivity activity){
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // options1 selects the province in provinceList and the matching row of cityList, and
        // options2 selects the city within that row, so both lists must stay index-aligned; the
        // label joins the two names with no separator.
        String city = activity.provinceList.get(options1).getPickerViewText()
                +activity.cityList.get(options1).get(options2).getCity();
        activity.cityText.setText(city);
        activity.cityText.setTextColor(Color.BLACK);
        activity.city = activity.cityList.get(options1).get(options2).getCity();
        activity.cityCode = String.valueOf(activity.cityList.get(options1).get(options2).getCity_code());
        activity.provinceCode = activity.provinceList.get(options1).getProvince_code();
    }
}
