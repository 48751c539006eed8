/*
 * Stand-in for the maker's second pull-to-refresh list
 * (com.blulioncn.assemble.widget.RefreshNewRecyclerView), which no served package provides: the
 * same list as RefreshRecyclerView, set up with its adapter and layout manager in one call, with
 * its own adapter base class.
 */
package com.blulioncn.assemble.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.blulioncn.assemble.recyclerview.ListBaseAdapter;

public class RefreshNewRecyclerView extends RefreshRecyclerView {

    /** The adapter base for this list: ListBaseAdapter's rows and list operations. */
    public abstract static class RefreshListAdapter<T> extends ListBaseAdapter<T> {
        public RefreshListAdapter(Context context) {
            super(context);
        }
    }

    public RefreshNewRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        setAdapter(adapter);
    }
}
