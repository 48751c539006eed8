/*
 * Stand-in for the maker's list adapter (com.blulioncn.assemble.recyclerview.ListBaseAdapter),
 * which no served package provides: a RecyclerView adapter over dataList whose rows are inflated
 * from getLayoutId() and filled by onBindItemHolder. The list operations answer to every name the
 * callers use (setDataList/setItems/refreshData, getDataList/getData); the first of each holds the
 * work.
 */
package com.blulioncn.assemble.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

    public Context context;
    public List<T> dataList = new ArrayList<>();

    public ListBaseAdapter(Context context) {
        this.context = context;
    }

    public abstract int getLayoutId();

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return new SuperViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public List<T> getDataList() {
        return dataList;
    }

    public List<T> getData() {
        return getDataList();
    }

    /** Replaces the rows (a null list empties them). */
    public void setDataList(Collection<? extends T> list) {
        List<T> rows = list == null ? new ArrayList<T>() : new ArrayList<T>(list);
        dataList.clear();
        dataList.addAll(rows);
        notifyDataSetChanged();
    }

    public void setItems(Collection<? extends T> list) {
        setDataList(list);
    }

    public void refreshData(Collection<? extends T> list) {
        setDataList(list);
    }

    /** Appends rows after the ones shown. */
    public void addAll(Collection<? extends T> list) {
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void remove(int position) {
        dataList.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }
}
