/*
 * Collects the criteria for a phone-number search and sends them to one of two result screens.
 * Each request depends on earlier choices: the prefix request needs cityCode and selectedOption,
 * and the middle-digit request also needs selectedBegin. Both buttons check the same before
 * leaving. btn_confirm packs the choices into a MobileSearchParamDO for the paged screen, while
 * btn_choose fetches the first rows itself and passes them on in the Intent.
 */
package com.solradex.tuoke.ui;

import app.base.common.dialog.LoadingDialog;
import app.base.helper.util.AccountUtils;
import app.base.user.UserSession;
import app.common.base.util.ToastUtil;
import app.phone.UserInfoManager;
import app.ui.listener.MobileCitiesCallback;
import app.ui.listener.MobileSearchCallback;
import app.ui.listener.MobileBeginNumberCallback;
import app.ui.listener.MobileSearchPickerListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.solradex.tuoke.R;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.CityAndMobileDO;
import com.solradex.tuoke.api.MobileSearchParamDO;
import com.solradex.tuoke.api.OperatorsDO;
import com.solradex.tuoke.api.ProvinceBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 运营商数据: pick city, carrier, number prefix and middle digits, then list the matching numbers
 * page by page in MobileSearchDetaiNewActivity, or pick from the first ones in
 * MobileSearchDetailActivity.
 */
public class MobileSearchActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Serves as both the picker's items and the list handed to its listener, so a selected index
     * maps back to the same carrier name.
     */
    public static final List<String> CARRIERS = Arrays.asList("移动", "联通", "电信");

    public LoadingDialog loadingDialog;
    // 城市选择器的省、市数据，下标一一对应
    public List<ProvinceBean> provinceList = new ArrayList<>();
    public List<List<CityAndMobileDO.ListCityDTO>> cityList = new ArrayList<>();
    public List<List<String>> cityNameList = new ArrayList<>();
    public OptionsPickerView cityPicker;
    public TextView cityText;
    public String cityName;
    public String cityCode;
    public String provinceCode;
    // 运营商
    public TextView optionText;
    public String selectedOption;
    // 号段
    public TextView beginText;
    public String selectedBegin;
    // 中间号段
    public TextView valueView;
    public String selectedValue;

    public static void open(Context context) {
        // When not logged in, login is started instead of this screen.
        if (!UserSession.isLoggedIn()) {
            UserInfoManager.getInstance().login(context);
        } else {
            AccountUtils.startActivity(context, MobileSearchActivity.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_search);
        ToastUtil.setupActivity(this);
        loadingDialog = new LoadingDialog(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_pretty_num).setOnClickListener(this);
        findViewById(R.id.ll_city).setOnClickListener(this);
        findViewById(R.id.ll_operator).setOnClickListener(this);
        findViewById(R.id.ll_begin).setOnClickListener(this);
        findViewById(R.id.ll_middle).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.btn_choose).setOnClickListener(this);
        cityText = findViewById(R.id.tv_city);
        optionText = findViewById(R.id.tv_operator);
        beginText = findViewById(R.id.tv_begin);
        valueView = findViewById(R.id.tv_middle);

        loadingDialog.show();
        new Api().fetchCitysAndMobileParams(new MobileCitiesCallback(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_pretty_num) {
            startActivity(new Intent(this, PrettyNumActivity.class));
        } else if (id == R.id.ll_city) {
            // Tapping the city row does nothing while the picker is still null.
            if (cityPicker != null) {
                cityPicker.show();
            }
        } else if (id == R.id.ll_operator) {
            // A new picker is built from CARRIERS on each tap.
            PickerOptions options = new PickerOptions(1);
            options.context = this;
            options.optionsSelectListener = new MobileSearchPickerListener(this, CARRIERS);
            OptionsPickerView pickerView = new OptionsPickerView(options);
            pickerView.setPicker(CARRIERS, null, null);
            pickerView.show();
        } else if (id == R.id.ll_begin) {
            // Prefixes depend on city and carrier, so both are checked before the request, each
            // failed check showing its own toast.
            if (checkCityAndCarrier()) {
                loadingDialog.show();
                new Api().fetchMobilePhoneBeginNumberParams(cityCode, selectedOption, provinceCode, new MobileBeginNumberCallback(this));
            }
        } else if (id == R.id.ll_middle) {
            if (checkCityAndCarrier()) {
                // Middle digits also need a chosen prefix, checked after city and carrier.
                if (TextUtils.isEmpty(selectedBegin)) {
                    ToastUtil.show("请选择号段");
                    return;
                }
                loadingDialog.show();
                new Api().fetchMobilePhoneEndNumberParams(selectedBegin, cityCode, selectedOption, provinceCode, new MobileSearchCallback(this));
            }
        } else if (id == R.id.btn_confirm || id == R.id.btn_choose) {
            if (!checkCityAndCarrier()) {
                return;
            }
            if (TextUtils.isEmpty(selectedBegin)) {
                ToastUtil.show("请选择号段");
                return;
            }
            // Both buttons share the checks above, and selectedValue may still be empty for
            // either. Only btn_choose goes to the selection screen.
            if (id == R.id.btn_choose) {
                chooseNumbers();
                return;
            }
            MobileSearchParamDO param = new MobileSearchParamDO();
            param.province_code = provinceCode;
            param.city = cityName;
            param.city_code = cityCode;
            // The carrier name goes into the crop field.
            param.crop = selectedOption;
            param.startCode = selectedBegin;
            // May be null when no middle digits were picked. It is passed on as it is.
            param.midCode = selectedValue;
            Intent intent = new Intent(this, MobileSearchDetaiNewActivity.class);
            // Read back as extra_param by MobileSearchDetaiNewActivity.
            intent.putExtra("extra_param", param);
            startActivity(intent);
        }
    }

    /**
     * The first numbers found go to the selection screen, which works on them locally.
     */
    private void chooseNumbers() {
        loadingDialog.show();
        // Unlike the paged screen's request, this one takes the city name rather than the city
        // code.
        new Api().mobileSearchES(selectedBegin, selectedValue, cityName, selectedOption, provinceCode, null, null, 0,
                new Api.Callback<List<OperatorsDO>>() {
            @Override
            public void onSuccess(List<OperatorsDO> list) {
                loadingDialog.dismiss();
                Intent intent = new Intent(MobileSearchActivity.this, MobileSearchDetailActivity.class);
                // Copied into an ArrayList so the Intent receives a Serializable list.
                intent.putExtra("operatorsDOS", new ArrayList<>(list));
                startActivity(intent);
            }

            @Override
            public void onFial(int code, String msg) {
                loadingDialog.dismiss();
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * Checks city before carrier and stops at the first gap, so at most one toast appears.
     */
    private boolean checkCityAndCarrier() {
        if (TextUtils.isEmpty(cityCode)) {
            ToastUtil.show("请选择城市");
            return false;
        }
        if (TextUtils.isEmpty(selectedOption)) {
            ToastUtil.show("请选择运营商");
            return false;
        }
        return true;
    }
}
