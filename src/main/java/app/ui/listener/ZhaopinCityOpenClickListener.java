/*
 * Opens ZhaopinCityActivity after setting its static cityListener, so the picked city name is
 * written into this activity's cityView; the citycode argument is not used.
 */
package app.ui.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solradex.tuoke.ui.ZhaopinActivity;
import com.solradex.tuoke.ui.ZhaopinCityActivity;

public class ZhaopinCityOpenClickListener implements View.OnClickListener{
    public final ZhaopinActivity activity;

    public ZhaopinCityOpenClickListener(ZhaopinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Context context = activity.self;
        //设置选择监听器
        ZhaopinCityActivity.cityListener = new ZhaopinCityActivity.CityPickListener() {
            @Override
            public void onPicked(String city, String citycode) {
                activity.cityView.setText(city);
            }
        };

        context.startActivity(new Intent(
                context, ZhaopinCityActivity.class));
    }
}
