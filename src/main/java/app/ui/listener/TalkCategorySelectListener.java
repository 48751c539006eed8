/*
 * Stores the talk category chosen in a spinner on the holder's activity.
 */
package app.ui.listener;

import android.view.View;
import android.widget.AdapterView;

import com.solradex.tuoke.api.TalkCategoryDO;

import java.util.List;

import app.common.base.util.ToastUtil;

/**
 * 话术分类选择监听器
 */
public class TalkCategorySelectListener implements AdapterView.OnItemSelectedListener {
    public final TalkAddSpinnerCallback holder;
    public final List categories;

    public TalkCategorySelectListener(TalkAddSpinnerCallback c, List list) {
        holder = c;
        categories = list;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the raw categories list, so it must be in the spinner's item order and
        // hold TalkCategoryDO items, or the cast fails.
        holder.activity.selectedCategory = ((TalkCategoryDO)categories.get(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Clearing the selection only shows a toast; the earlier category stays set.
        ToastUtil.show("什么都没选");
    }
}
