/*
 * Picker callback that writes the chosen option into the holder's target. It sets the shown text,
 * turns the text black and stores the selected value.
 */
package app.ui.listener;

import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionSelectListener implements OnOptionsSelectListener {
    public final SearchResultHolder holder;
    public final List items;
    public OptionSelectListener(SearchResultHolder holder, List items) {
        this.holder = holder;
        this.items = items;
    }

    @Override
    public void onOptionsSelect(int index1, int index2, int index3, View v) {
        // Only the first column index is used. The list must hold Strings, or the cast fails.
        holder.target.valueView.setText((String)items.get(index1));
        holder.target.valueView.setTextColor(Color.BLACK);
        holder.target.selectedValue = (String)items.get(index1);
    }
}
