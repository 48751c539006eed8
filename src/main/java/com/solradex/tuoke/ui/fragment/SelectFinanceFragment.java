/*
 * Fills the SelectListFragment template for financing rounds: options come from financeList, are
 * labelled by name and keep their selected state in each item's isSelect flag. Confirm hands the
 * checked rounds, possibly an empty list, to onFinanceSelected when a listener is set.
 */
package com.solradex.tuoke.ui.fragment;

import com.solradex.tuoke.api.FinanceDO;

import java.util.List;

/**
 * 融资轮次（多选）侧边栏
 */
public class SelectFinanceFragment extends SelectListFragment<FinanceDO> {

    /**
     * Must be assigned before onCreateView runs.
     */
    public List<FinanceDO> financeList;
    public FinanceSelectListener onSelectResultListener;

    @Override
    public String title() {
        return "融资轮次";
    }

    @Override
    public List<FinanceDO> items() {
        return financeList;
    }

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

    @Override
    public void onConfirm(List<FinanceDO> selected) {
        if (onSelectResultListener != null) {
            onSelectResultListener.onFinanceSelected(selected);
        }
    }

    public interface FinanceSelectListener {
        void onFinanceSelected(List<FinanceDO> financeList);
    }
}
