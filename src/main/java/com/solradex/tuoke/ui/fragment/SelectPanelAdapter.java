/*
 * Draws each option as a text row coloured by its selected state and toggles that state on tap;
 * subclasses decide where the state lives through nameOf, isSelected and setSelected. After each
 * change the whole list is redrawn, so every row's colours follow the flags. getSelectedItems and
 * getSelectedItem read the flags back in list order, and clearSelection unsets them all.
 */
package com.solradex.tuoke.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.blulioncn.assemble.recyclerview.ListBaseAdapter;
import com.blulioncn.assemble.recyclerview.SuperViewHolder;
import com.solradex.tuoke.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List of selectable options in a filter drawer panel. The selection lives in each option's
 * isSelect flag; a single-choice list clears the others when one is picked.
 */
public abstract class SelectPanelAdapter<T> extends ListBaseAdapter<T> {

    /**
     * False turns taps into single choice; fixed at construction.
     */
    public final boolean multi;

    public SelectPanelAdapter(Context context, boolean multi) {
        super(context);
        this.multi = multi;
    }

    public abstract String nameOf(T item);

    public abstract boolean isSelected(T item);

    public abstract void setSelected(T item, boolean selected);

    /**
     * Called after a tap changed an option; the region panel uses it to show the next level.
     */
    public void onPicked(T item, boolean selected) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_select_text;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The click listener is set again on every bind and captures this item, so a recycled row
        // acts on the item it currently shows.
        final T item = dataList.get(position);
        TextView nameView = holder.getView(R.id.tv_name);
        nameView.setText(nameOf(item));
        boolean selected = isSelected(item);
        nameView.setBackgroundResource(selected ? R.drawable.bg_select_view_on : R.drawable.bg_select_view_off);
        nameView.setTextColor(selected ? Color.WHITE : Color.BLACK);
        nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single choice with A selected: tapping A gives select=false, all flags are
                // cleared and A is set false, leaving none selected. Tapping B instead gives
                // select=true, clears A and sets B. A second tap on the same option thus deselects
                // it.
                boolean select = !isSelected(item);
                if (!multi) {
                    for (T other : dataList) {
                        setSelected(other, false);
                    }
                }
                setSelected(item, select);
                onPicked(item, select);
                // Redraws every row, since in single mode other rows may have changed as well.
                notifyDataSetChanged();
            }
        });
    }

    public List<T> getSelectedItems() {
        List<T> list = new ArrayList<>();
        if (dataList != null) {
            for (T item : dataList) {
                if (isSelected(item)) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /**
     * The first selected option, or null.
     */
    public T getSelectedItem() {
        List<T> list = getSelectedItems();
        return list.isEmpty() ? null : list.get(0);
    }

    public void clearSelection() {
        if (dataList != null) {
            for (T item : dataList) {
                setSelected(item, false);
            }
        }
        notifyDataSetChanged();
    }
}
