/*
 * Builds the shared multi-choice panel: onCreateView inflates the layout, titles it from title(),
 * and wraps the subclass hooks nameOf, isSelected and setSelected in a multi-select
 * SelectPanelAdapter over items(). Reset clears every flag through the adapter; confirm collects
 * the checked items and passes them to onConfirm. Because setSelected stores the selection on the
 * items themselves, the adapter holds no selection of its own and the state outlives the view.
 */
package com.solradex.tuoke.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solradex.tuoke.R;

import java.util.List;

/**
 * A multi-select filter drawer panel: a titled list of options with reset and confirm. Each
 * panel names its options, reads and sets their isSelect flag, and hands the choice on.
 */
public abstract class SelectListFragment<T> extends Fragment {

    /**
     * Created anew on each onCreateView; null until the view first exists.
     */
    public SelectPanelAdapter<T> adapter;

    public abstract String title();

    /** The options to show, or null before they are loaded. */
    public abstract List<T> items();

    public abstract String nameOf(T item);

    public abstract boolean isSelected(T item);

    public abstract void setSelected(T item, boolean selected);

    public abstract void onConfirm(List<T> selected);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_list, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title());
        // Passing true selects multi mode, so tapping one option leaves the others as they are.
        adapter = new SelectPanelAdapter<T>(getContext(), true) {
            @Override
            public String nameOf(T item) {
                return SelectListFragment.this.nameOf(item);
            }

            @Override
            public boolean isSelected(T item) {
                return SelectListFragment.this.isSelected(item);
            }

            @Override
            public void setSelected(T item, boolean selected) {
                SelectListFragment.this.setSelected(item, selected);
            }
        };
        // A null list leaves the adapter empty. items() is read only here, so a list assigned to
        // the subclass field after this point is not shown until the view is rebuilt.
        if (items() != null) {
            adapter.setDataList(items());
        }
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.btn_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the flags are cleared; onConfirm is not called, so nothing is reported
                // until confirm is pressed.
                adapter.clearSelection();
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm(adapter.getSelectedItems());
            }
        });
        return view;
    }
}
