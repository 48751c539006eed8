/*
 * Stand-in for the maker's list row holder (com.blulioncn.assemble.recyclerview.SuperViewHolder),
 * which no served package provides: a RecyclerView holder that finds a row's views by id and
 * keeps them, typed as the caller wants.
 */
package com.blulioncn.assemble.recyclerview;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SuperViewHolder extends RecyclerView.ViewHolder {

    public final SparseArray<View> views = new SparseArray<>();

    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
