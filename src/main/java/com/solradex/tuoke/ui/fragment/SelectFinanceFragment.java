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
import com.solradex.tuoke.api.FinanceDO;

import java.util.List;

/**
 * 融资轮次（多选）侧边栏
 */
public class SelectFinanceFragment extends Fragment {

    public List<FinanceDO> financeList;
    public SelectPanelAdapter<FinanceDO> adapter;
    public FinanceSelectListener onSelectResultListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_list, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText("融资轮次");
        adapter = new SelectPanelAdapter<FinanceDO>(getContext(), true) {
            @Override
            public String nameOf(FinanceDO item) {
                return item.name;
            }

            @Override
            public boolean isSelected(FinanceDO item) {
                return item.isSelect;
            }

            @Override
            public void setSelected(FinanceDO item, boolean selected) {
                item.isSelect = selected;
            }
        };
        if (financeList != null) {
            adapter.setDataList(financeList);
        }
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.btn_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.clearSelection();
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectResultListener != null) {
                    onSelectResultListener.onFinanceSelected(adapter.getSelectedItems());
                }
            }
        });
        return view;
    }

    public interface FinanceSelectListener {
        void onFinanceSelected(List<FinanceDO> financeList);
    }
}
