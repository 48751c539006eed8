/*
 * Fills the SelectListFragment template for company types: options come from companyTypes, each is
 * labelled by its company_type text and holds its own selected state in isSelect. Confirm passes
 * the checked items to onSelectResultListener, or does nothing when no listener is set.
 */
package com.solradex.tuoke.ui.fragment;

import com.solradex.tuoke.api.CompanyTypeDO;

import java.util.List;

/**
 * 公司类型（多选）侧边栏
 */
public class SelectCompanyTypeFragment extends SelectListFragment<CompanyTypeDO> {

    /**
     * Read by the base class only when the view is created, so assign it beforehand.
     */
    public List<CompanyTypeDO> companyTypes;
    public OnCompanyTypeSelectedListener onSelectResultListener;

    @Override
    public String title() {
        return "公司类型";
    }

    @Override
    public List<CompanyTypeDO> items() {
        return companyTypes;
    }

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

    @Override
    public void onConfirm(List<CompanyTypeDO> selected) {
        if (onSelectResultListener != null) {
            onSelectResultListener.onSelected(selected);
        }
    }

    public interface OnCompanyTypeSelectedListener {
        void onSelected(List<CompanyTypeDO> companyTypes);
    }
}
