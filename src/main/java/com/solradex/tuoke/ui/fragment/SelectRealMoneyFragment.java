/*
 * Builds the paid-in capital panel from the shared money layout: one single-choice preset list and
 * a typed start/end range for each of RMB and dollars. Reset clears both lists and all four boxes,
 * then tells the listener through onRealMoneyReset. Confirm builds a FilterParamJsonDO.RealMoney
 * holding an rmb part and a dollor part, each filled either from the chosen preset or from the
 * typed range, and sends it to onRealMoneySelected. Typed text is parsed by
 * SelectRegMoneyFragment.numberOf.
 */
package com.solradex.tuoke.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solradex.tuoke.R;
import com.solradex.tuoke.api.FilterParamJsonDO;
import com.solradex.tuoke.api.RealMoneyDO;

import java.util.List;

/**
 * 实缴资本侧边栏：人民币、美元各选一个档位，或填写自定义区间（单位：万）。
 */
public class SelectRealMoneyFragment extends Fragment {

    /**
     * Preset options for each currency; read in onCreateView, so set them before the view is
     * built.
     */
    public List<RealMoneyDO> rmbList;
    public List<RealMoneyDO> dollarList;
    public SelectPanelAdapter<RealMoneyDO> rmbAdapter;
    public SelectPanelAdapter<RealMoneyDO> dollarAdapter;
    /**
     * The four range boxes are looked up in onCreateView and stay null before it runs.
     */
    public EditText rmbStartInput;
    public EditText rmbEndInput;
    public EditText dollarStartInput;
    public EditText dollarEndInput;
    /**
     * Optional; without it, reset still clears the panel but confirm does nothing.
     */
    public OnRealMoneySelectListener onSelectResultListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_money, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText("实缴资本");
        rmbAdapter = newAdapter(view, R.id.recyclerview_rmb, rmbList);
        dollarAdapter = newAdapter(view, R.id.recyclerview_dollar, dollarList);
        rmbStartInput = view.findViewById(R.id.et_rmb_start);
        rmbEndInput = view.findViewById(R.id.et_rmb_end);
        dollarStartInput = view.findViewById(R.id.et_dollar_start);
        dollarEndInput = view.findViewById(R.id.et_dollar_end);

        view.findViewById(R.id.btn_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rmbAdapter.clearSelection();
                dollarAdapter.clearSelection();
                rmbStartInput.setText("");
                rmbEndInput.setText("");
                dollarStartInput.setText("");
                dollarEndInput.setText("");
                if (onSelectResultListener != null) {
                    onSelectResultListener.onRealMoneyReset();
                }
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning early means nothing is built or parsed when no listener is set.
                if (onSelectResultListener == null) {
                    return;
                }
                // A chosen preset wins over the typed range of the same currency.
                FilterParamJsonDO.RealMoney realMoney = new FilterParamJsonDO.RealMoney();
                // Both currency parts are always created, so the listener never receives a null
                // rmb or dollor, even when nothing was chosen.
                realMoney.rmb = new FilterParamJsonDO.RMB();
                // With a preset chosen, desc and value are copied and start and end are left
                // unset, whatever was typed. With no preset, a typed 100 and an empty end give
                // start 100 and end null, and desc and value stay unset.
                RealMoneyDO rmb = rmbAdapter.getSelectedItem();
                if (rmb != null) {
                    realMoney.rmb.desc = rmb.desc;
                    realMoney.rmb.value = rmb.value;
                } else {
                    realMoney.rmb.start = SelectRegMoneyFragment.numberOf(rmbStartInput);
                    realMoney.rmb.end = SelectRegMoneyFragment.numberOf(rmbEndInput);
                }
                realMoney.dollor = new FilterParamJsonDO.Dollor();
                // Dollars follow the same rule on their own, so one currency can use a preset
                // while the other uses a typed range.
                RealMoneyDO dollar = dollarAdapter.getSelectedItem();
                if (dollar != null) {
                    realMoney.dollor.desc = dollar.desc;
                    realMoney.dollor.value = dollar.value;
                } else {
                    realMoney.dollor.start = SelectRegMoneyFragment.numberOf(dollarStartInput);
                    realMoney.dollor.end = SelectRegMoneyFragment.numberOf(dollarEndInput);
                }
                onSelectResultListener.onRealMoneySelected(realMoney);
            }
        });
        return view;
    }

    /**
     * Builds a single-choice adapter over RealMoneyDO labelled by desc, attaches it to the
     * RecyclerView with the given id, and returns it for the confirm handler to query; a null list
     * leaves it empty.
     */
    public final SelectPanelAdapter<RealMoneyDO> newAdapter(View view, int id, List<RealMoneyDO> list) {
        SelectPanelAdapter<RealMoneyDO> listAdapter = new SelectPanelAdapter<RealMoneyDO>(getContext(), false) {
            @Override
            public String nameOf(RealMoneyDO item) {
                return item.desc;
            }

            @Override
            public boolean isSelected(RealMoneyDO item) {
                return item.isSelect;
            }

            @Override
            public void setSelected(RealMoneyDO item, boolean selected) {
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

    public interface OnRealMoneySelectListener {
        void onRealMoneySelected(FilterParamJsonDO.RealMoney realMoney);

        void onRealMoneyReset();
    }
}
