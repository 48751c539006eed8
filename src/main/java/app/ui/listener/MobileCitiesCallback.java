/*
 * Fills the mobile search screen's picker data from the city list reply and then builds the city
 * picker. Each entry adds one province to provinceList and, at the same index, a list of city
 * objects to cityList and a list of city names to cityNameList. Keeping the three lists aligned
 * this way is what lets CityPickerListener look up a pick by index. The picker gets
 * CityPickerListener for confirmed picks and CityPickerEmptyListener for scrolling.
 */
package app.ui.listener;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import app.common.base.util.ToastUtil;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.CityAndMobileDO;
import com.solradex.tuoke.api.ProvinceBean;
import com.solradex.tuoke.ui.MobileSearchActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MobileCitiesCallback implements Api.Callback {
    final MobileSearchActivity activity;

    public MobileCitiesCallback(MobileSearchActivity mobileSearchActivity) {
        this.activity = mobileSearchActivity;
    }

    @Override // com.solradex.tuoke.api.Api.Callback
    public void onFial(int i, String str) {
        // A failure shows the message and closes the dialog. No picker is built, so cityPicker
        // keeps whatever value it had.
        ToastUtil.showMessage(str);
        this.activity.loadingDialog.dismiss();
    }

    @Override // com.solradex.tuoke.api.Api.Callback
    public void onSuccess(Object obj) {
        // The raw reply is cast to a list of CityAndMobileDO.
        List<CityAndMobileDO> list = (List) obj;
        this.activity.loadingDialog.dismiss();
        // The three lists are added to, not cleared, so another successful reply would put its
        // provinces after the existing ones.
        for (CityAndMobileDO cityAndMobileDO : list) {
            // The province code is turned into a string for ProvinceBean, and the name is the text
            // shown in the first wheel.
            this.activity.provinceList.add(new ProvinceBean(String.valueOf(cityAndMobileDO.getProvince_code()), cityAndMobileDO.getProvince()));
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            for (CityAndMobileDO.ListCityDTO listCityDTO : cityAndMobileDO.getListCity()) {
                // Each city is copied into a new DTO that holds only its code and name, and its
                // name is added to the parallel list. For example, a province with cities A and B
                // adds [A, B] to cityList and ["A", "B"] to cityNameList.
                CityAndMobileDO.ListCityDTO listCityDTO2 = new CityAndMobileDO.ListCityDTO();
                listCityDTO2.setCity_code(listCityDTO.getCity_code());
                listCityDTO2.setCity(listCityDTO.getCity());
                arrayList.add(listCityDTO2);
                arrayList2.add(listCityDTO.getCity());
            }
            this.activity.cityList.add(arrayList);
            this.activity.cityNameList.add(arrayList2);
        }
        MobileSearchActivity mobileSearchActivity = this.activity;
        Objects.requireNonNull(mobileSearchActivity);

        PickerOptions pickerOptions = new PickerOptions(1);
        pickerOptions.context = mobileSearchActivity;
        pickerOptions.optionsSelectListener = new CityPickerListener(mobileSearchActivity);
        pickerOptions.textContentTitle = "城市选择";
        // Setting option1 and option2 to 0 opens the picker on the first province and that
        // province's first city.
        pickerOptions.option1 = 0;
        pickerOptions.option2 = 0;
        pickerOptions.isRestoreItem = true;
        pickerOptions.isDialog = false;
        pickerOptions.outSideColor = 0;
        pickerOptions.optionsSelectChangeListener = new CityPickerEmptyListener(mobileSearchActivity);
        mobileSearchActivity.cityPicker = new OptionsPickerView<>(pickerOptions);
        // Only two levels are set, provinces and each province's city names. The third level is
        // null, so CityPickerListener relies only on i and i2.
        mobileSearchActivity.cityPicker.setPicker(mobileSearchActivity.provinceList, mobileSearchActivity.cityNameList, null);
    }
}
