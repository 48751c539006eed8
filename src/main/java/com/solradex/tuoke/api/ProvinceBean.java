/*
 * A province entry for a picker view. It implements IPickerViewData so the picker can show the
 * province name, and keeps the name and code in private fields.
 */
package com.solradex.tuoke.api;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

public class ProvinceBean implements IPickerViewData, Serializable {
    private String province;
    private String province_code;

    /**
     * Takes the code first and the name second, the reverse of the field order.
     */
    public ProvinceBean(String province_code, String province) {
        this.province_code = province_code;
        this.province = province;
    }

    // 可以显示的唯一字段
    @Override
    public String getPickerViewText() {
        return province;
    }

    public String getProvince() {
        return province;
    }

    public String getProvince_code() {
        return province_code;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }
}
