/*
 * Receives the picked starting segment, shows it in the activity's begin text in black, and stores
 * the same string as selectedBegin.
 */
package app.ui.listener;

import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Picker callback for the segment list from MobileBeginNumberCallback. It reaches the activity through
 * that parent.
 */
public class MobileBeginPickListener implements OnOptionsSelectListener {
    public final MobileBeginNumberCallback parent;
    public final List items;

    public MobileBeginPickListener(MobileBeginNumberCallback callback, List list) {
        parent = callback;
        items = list;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        String str = (String) items.get(options1);
        parent.activity.beginText.setText(str);
        parent.activity.beginText.setTextColor(Color.BLACK);
        parent.activity.selectedBegin = (String) items.get(options1);
    }
}
