/*
 * Stand-in for the maker's pull-to-refresh list with swipe rows
 * (com.blulioncn.assemble.widget.RefreshNewSwipeRecyclerView), which no served package provides:
 * the RefreshRecyclerView list whose adapter binds SwipeSuperViewHolder rows (each row layout holds
 * its own action views, such as a delete button) and can hold a RefreshHelper that ends the
 * refresh when new rows arrive.
 */
package com.blulioncn.assemble.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blulioncn.assemble.recyclerview.ListBaseAdapter;
import com.blulioncn.assemble.recyclerview.SuperViewHolder;

import java.util.Collection;

public class RefreshNewSwipeRecyclerView extends RefreshRecyclerView {

    /** This list pulls to refresh only; it shows all its rows at once, so onLoadMore has no work. */
    public interface OnRefreshListener extends RefreshRecyclerView.OnRefreshListener {
        @Override
        default void onLoadMore() {
        }
    }

    public static class SwipeSuperViewHolder extends SuperViewHolder {
        public SwipeSuperViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** Ends the list's refresh once its adapter has been given rows (adapter.refreshHelper). */
    public static class RefreshHelper {
        public final RefreshNewSwipeRecyclerView view;

        public RefreshHelper(RefreshNewSwipeRecyclerView view) {
            this.view = view;
        }

        public void onDataChanged() {
            view.stopRefresh();
        }
    }

    public abstract static class RefreshListAdapter<T> extends ListBaseAdapter<T> {
        public RefreshHelper refreshHelper;

        public RefreshListAdapter(Context context) {
            super(context);
        }

        public abstract void onBindItemHolder(SwipeSuperViewHolder holder, int position);

        @Override
        public final void onBindItemHolder(SuperViewHolder holder, int position) {
            onBindItemHolder((SwipeSuperViewHolder) holder, position);
        }

        @Override
        public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SwipeSuperViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(getLayoutId(), parent, false));
        }

        @Override
        public void setDataList(Collection<? extends T> list) {
            super.setDataList(list);
            if (refreshHelper != null) {
                refreshHelper.onDataChanged();
            }
        }
    }

    public RefreshNewSwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
