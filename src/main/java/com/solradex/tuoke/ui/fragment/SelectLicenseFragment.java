/*
 * Fills the SelectListFragment template for licences: options come from licenseList and are
 * labelled by name. Each item's own isSelect flag records the choice, so the choice stays on those
 * objects after the panel closes. Confirm reports the checked licences through onLicensesSelected
 * if a listener is set.
 */
package com.solradex.tuoke.ui.fragment;

import com.solradex.tuoke.api.LicenseDO;

import java.util.List;

/**
 * 许可证（多选）侧边栏
 */
public class SelectLicenseFragment extends SelectListFragment<LicenseDO> {

    public List<LicenseDO> licenseList;
    public LicenseSelectListener onSelectResultListener;

    @Override
    public String title() {
        return "许可证";
    }

    @Override
    public List<LicenseDO> items() {
        return licenseList;
    }

    @Override
    public String nameOf(LicenseDO item) {
        return item.name;
    }

    @Override
    public boolean isSelected(LicenseDO item) {
        return item.isSelect;
    }

    @Override
    public void setSelected(LicenseDO item, boolean selected) {
        item.isSelect = selected;
    }

    @Override
    public void onConfirm(List<LicenseDO> selected) {
        if (onSelectResultListener != null) {
            onSelectResultListener.onLicensesSelected(selected);
        }
    }

    public interface LicenseSelectListener {
        void onLicensesSelected(List<LicenseDO> licenseList);
    }
}
