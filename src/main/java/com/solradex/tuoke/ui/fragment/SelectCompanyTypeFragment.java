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
import com.solradex.tuoke.api.CompanyTypeDO;

import java.util.List;

/**
 * 公司类型（多选）侧边栏
 */
public class SelectCompanyTypeFragment extends Fragment {

    public List<CompanyTypeDO> companyTypes;
    public SelectPanelAdapter<CompanyTypeDO> adapter;
    public OnCompanyTypeSelectedListener onSelectResultListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_list, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText("公司类型");
        adapter = new SelectPanelAdapter<CompanyTypeDO>(getContext(), true) {
            @Override
            public String nameOf(CompanyTypeDO item) {
                return item.company_type;
            }

            @Override
            public boolean isSelected(CompanyTypeDO item) {
                return item.isSelect;
            }

            @Override
            public void setSelected(CompanyTypeDO item, boolean selected) {
                item.isSelect = selected;
            }
        };
        if (companyTypes != null) {
            adapter.setDataList(companyTypes);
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
                    onSelectResultListener.onSelected(adapter.getSelectedItems());
                }
            }
        });
        return view;
    }

    public interface OnCompanyTypeSelectedListener {
        void onSelected(List<CompanyTypeDO> companyTypes);
    }
}
