/*
 * Writes the option chosen in a picker into the activity's option text, turns that text black, and
 * stores the same string as selectedOption.
 */
package app.ui.listener;

import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.solradex.tuoke.ui.MobileSearchActivity;

import java.util.List;

public class MobileSearchPickerListener implements OnOptionsSelectListener {
    public final MobileSearchActivity activity;
    public final List items;

    public MobileSearchPickerListener(MobileSearchActivity activity, List list) {
        this.activity = activity;
        items = list;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        String str = (String) items.get(options1);
        activity.optionText.setText(str);
        activity.optionText.setTextColor(Color.BLACK);
        activity.selectedOption = (String) items.get(options1);
    }
}
