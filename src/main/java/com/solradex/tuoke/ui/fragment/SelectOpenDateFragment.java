/*
 * Shows two single-choice lists of OpenDateDO, one for the start and one for the end of the range,
 * each built by newAdapter over startList and endList. The reset and confirm buttons are handled
 * by DateResetClickListener and DateConfirmClickListener. Both are given this fragment, whose
 * adapters and onSelectResultListener are public fields. Selection is kept in each item's isSelect
 * flag, and a tap in either list clears the other options of that list.
 */
package com.solradex.tuoke.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solradex.tuoke.R;
import com.solradex.tuoke.api.OpenDateDO;

import java.util.List;

import app.listeners.DateConfirmClickListener;
import app.listeners.DateResetClickListener;

/**
 * 成立日期侧边栏：起始、截止各选一个。
 */
public class SelectOpenDateFragment extends Fragment {

    /**
     * Both lists are read only in onCreateView, so assign them before the view is created; null
     * gives an empty list.
     */
    public List<OpenDateDO> startList;
    public List<OpenDateDO> endList;
    public SelectPanelAdapter<OpenDateDO> startDateAdapter;
    public SelectPanelAdapter<OpenDateDO> endDateAdapter;
    public DateSelectListener onSelectResultListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_open_date, container, false);
        startDateAdapter = newAdapter(view, R.id.recyclerview_start, startList);
        endDateAdapter = newAdapter(view, R.id.recyclerview_end, endList);
        view.findViewById(R.id.btn_reset).setOnClickListener(new DateResetClickListener(this));
        view.findViewById(R.id.btn_confirm).setOnClickListener(new DateConfirmClickListener(this));
        return view;
    }

    /**
     * Builds a single-choice adapter labelled by desc and attaches it to the RecyclerView with the
     * given id inside view. Callers later query the returned adapter for the chosen item.
     */
    public final SelectPanelAdapter<OpenDateDO> newAdapter(View view, int id, List<OpenDateDO> list) {
        SelectPanelAdapter<OpenDateDO> listAdapter = new SelectPanelAdapter<OpenDateDO>(getContext(), false) {
            @Override
            public String nameOf(OpenDateDO item) {
                return item.desc;
            }

            @Override
            public boolean isSelected(OpenDateDO item) {
                return item.isSelect;
            }

            @Override
            public void setSelected(OpenDateDO item, boolean selected) {
                item.isSelect = selected;
            }
        };
        if (list != null) {
            listAdapter.setDataList(list);
        }
        RecyclerView recyclerView = view.findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(listAdapter);
        return listAdapter;
    }

    public interface DateSelectListener {
        /**
         * Either date may be null when nothing was chosen on that side.
         */
        void onDateSelected(OpenDateDO start, OpenDateDO end);

        void onReset();
    }
}
