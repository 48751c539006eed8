/*
 * Builds the registered-capital panel on the shared money layout: for RMB and for dollars, a
 * single-choice list of presets plus start and end boxes for a typed range. Reset clears the lists
 * and the four boxes and then calls onRegMoneyReset. Confirm turns the panel state into a
 * FilterParamJsonDO.RegMoney whose rmb and dollor parts each carry either a preset's desc and
 * value or the parsed start and end. numberOf parses those boxes; it is static, and the paid-in
 * capital panel uses it too.
 */
package com.solradex.tuoke.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.solradex.tuoke.api.RegMoneyDO;

import java.util.List;

/**
 * 注册资本侧边栏：人民币、美元各选一个档位，或填写自定义区间（单位：万）。
 */
public class SelectRegMoneyFragment extends Fragment {

    /**
     * Preset lists, read only while the view is created; null leaves that list empty.
     */
    public List<RegMoneyDO> rmbList;
    public List<RegMoneyDO> dollarList;
    public SelectPanelAdapter<RegMoneyDO> rmbAdapter;
    public SelectPanelAdapter<RegMoneyDO> dollarAdapter;
    /**
     * Bound in onCreateView; the reset and confirm handlers read them only after that, so they are
     * set whenever those handlers run.
     */
    public EditText rmbStartInput;
    public EditText rmbEndInput;
    public EditText dollarStartInput;
    public EditText dollarEndInput;
    public OnRegMoneySelectListener onSelectResultListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_money, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText("注册资本");
        rmbAdapter = newAdapter(view, R.id.recyclerview_rmb, rmbList);
        dollarAdapter = newAdapter(view, R.id.recyclerview_dollar, dollarList);
        rmbStartInput = view.findViewById(R.id.et_rmb_start);
        rmbEndInput = view.findViewById(R.id.et_rmb_end);
        dollarStartInput = view.findViewById(R.id.et_dollar_start);
        dollarEndInput = view.findViewById(R.id.et_dollar_end);

        view.findViewById(R.id.btn_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is emptied first and only then is the listener told. Reset does not go
                // through confirm, so no RegMoney is sent.
                rmbAdapter.clearSelection();
                dollarAdapter.clearSelection();
                rmbStartInput.setText("");
                rmbEndInput.setText("");
                dollarStartInput.setText("");
                dollarEndInput.setText("");
                if (onSelectResultListener != null) {
                    onSelectResultListener.onRegMoneyReset();
                }
            }
        });
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, the confirm tap is ignored entirely.
                if (onSelectResultListener == null) {
                    return;
                }
                // A chosen preset wins over the typed range of the same currency.
                FilterParamJsonDO.RegMoney regMoney = new FilterParamJsonDO.RegMoney();
                // A fresh part for each currency is built on every tap, so values from an earlier
                // confirm never carry into this one.
                regMoney.rmb = new FilterParamJsonDO.RMB();
                // getSelectedItem takes the first checked preset in list order. A chosen preset
                // replaces the typed range, which is then not read at all.
                RegMoneyDO rmb = rmbAdapter.getSelectedItem();
                if (rmb != null) {
                    regMoney.rmb.desc = rmb.desc;
                    regMoney.rmb.value = rmb.value;
                } else {
                    // Either bound may be null, because empty or unparsable text becomes null:
                    // start "50" and end "abc" give 50 and null.
                    regMoney.rmb.start = numberOf(rmbStartInput);
                    regMoney.rmb.end = numberOf(rmbEndInput);
                }
                regMoney.dollor = new FilterParamJsonDO.Dollor();
                RegMoneyDO dollar = dollarAdapter.getSelectedItem();
                if (dollar != null) {
                    regMoney.dollor.desc = dollar.desc;
                    regMoney.dollor.value = dollar.value;
                } else {
                    regMoney.dollor.start = numberOf(dollarStartInput);
                    regMoney.dollor.end = numberOf(dollarEndInput);
                }
                onSelectResultListener.onRegMoneySelected(regMoney);
            }
        });
        return view;
    }

    /**
     * Builds a single-choice adapter over RegMoneyDO labelled by desc, attaches it to the
     * RecyclerView with the given id and returns it; with a null list it stays empty.
     */
    public final SelectPanelAdapter<RegMoneyDO> newAdapter(View view, int id, List<RegMoneyDO> list) {
        SelectPanelAdapter<RegMoneyDO> listAdapter = new SelectPanelAdapter<RegMoneyDO>(getContext(), false) {
            @Override
            public String nameOf(RegMoneyDO item) {
                return item.desc;
            }

            @Override
            public boolean isSelected(RegMoneyDO item) {
                return item.isSelect;
            }

            @Override
            public void setSelected(RegMoneyDO item, boolean selected) {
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

    /**
     * The typed amount in 万, or null when the box is empty or not a number.
     */
    public static Integer numberOf(EditText input) {
        // Trimming lets " 30 " parse as 30; a box holding only spaces becomes empty and yields
        // null.
        String text = input.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            // Integer.valueOf accepts an optional sign, so "-5" gives -5. "12.5" or a value beyond
            // the int range throws and yields null.
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public interface OnRegMoneySelectListener {
        void onRegMoneySelected(FilterParamJsonDO.RegMoney regMoney);

        void onRegMoneyReset();
    }
}
