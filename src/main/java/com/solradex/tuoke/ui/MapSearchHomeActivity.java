/*
 * Serves as the entry screen of a map-based business search: it gathers a keyword, an area and an
 * industry type, then hands them to MapSearchActivity as one GaodeParamDO. The area comes either
 * from an AMap location fix, which fills the gps fields and the area label, or from
 * SelectGaodeCityActivity, whose static callback sets the selected fields and useSelectedArea. The
 * industry type comes back the same way through the static listener of MapTypeSelectActivity. Each
 * static callback is assigned before its screen is started. State is shared through public fields,
 * which the listener classes built with this activity can reach.
 */
package com.solradex.tuoke.ui;

import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;
import app.common.base.PermissionHelper;
import app.base.location.LocationHelper;
import app.base.location.LocationPermissionCallback;
import app.base.location.dialog.ConfirmNegativeListener;
import app.base.location.dialog.ConfirmPositiveListener;
import app.base.common.widget.dialog.ConfirmDialog;
import app.base.user.UserSession;
import app.ui.listener.MapHomeBackClickListener;
import app.ui.listener.MapSearchCheckedListener;
import app.tuoke.ui.listener.MapSearchEditorActionListener;
import app.ui.listener.MapSearchStartListener;
import app.ui.listener.ProvinceListCallback;
import app.phone.UserInfoManager;
import app.base.helper.util.AccountUtils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.solradex.tuoke.R;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.GaodeParamDO;
import com.solradex.tuoke.api.GaodeTypeDO;
import com.solradex.tuoke.api.ProvinceGaodeDO;
import com.solradex.tuoke.greendao.HistoryEntity;

public class MapSearchHomeActivity extends AppCompatActivity implements
    View.OnClickListener {

  /**
   * Set to this in onCreate; the industry branch of onClick starts the picker through it.
   */
  public MapSearchHomeActivity activity;
  // 搜索关键字
  public EditText searchInput;
  // 区域
  public View cityView;
  public TextView cityText;
  // 行业
  public View typeView;
  public TextView typeText;
  // 联系方式
  public View phoneView;
  public ToggleButton phoneToggle;
  public TextView countText;
  // 仅显示有手机的
  public boolean onlySearchPhone;

  // 定位的省
  public String gpsProvince;
  // 定位的城市
  public String gpsCity;
  // 定位的城市编码
  public String gpsCityCode;
  // 定位的区县，郊区
  public String gpsDistrict;
  // 是否使用选择的区域，从列表选择
  public boolean useSelectedArea;
  /**
   * Area picked in SelectGaodeCityActivity, read by startSearch only while useSelectedArea is
   * true.
   */
  public ProvinceGaodeDO.City selectedCity;
  public ProvinceGaodeDO.County selectedCounty;
  public ProvinceGaodeDO selectedProvince;
  /**
   * Chosen industry type, or null for no restriction; a non-null value alone is enough to start a
   * search.
   */
  public GaodeTypeDO selectedType;

  // 定位客户端
  public LocationHelper locationClient;

  // 城市名
  public String locatedCity;

  /**
   * A search needs a typed keyword or a chosen industry type; with neither, no search starts.
   */
  public static void startSearch(MapSearchHomeActivity pActivity) {
    if (TextUtils.isEmpty(pActivity.searchInput.getText().toString())
        && pActivity.selectedType == null) {
      ToastUtil.show("请输入关键词或者选择行业类型");
    } else {
      // The request gets either the picked area or the located one, never a mix of the two.
      GaodeParamDO paramDO = new GaodeParamDO();
      if (pActivity.useSelectedArea) {
        if (pActivity.selectedProvince != null) {
          paramDO.pname = pActivity.selectedProvince.name;
        }
        if (pActivity.selectedCity != null) {
          paramDO.cityname = pActivity.selectedCity.name;
          paramDO.citycode = pActivity.selectedCity.cityCode;
        }
        // A county's adcode overwrites the city code set just above, so with province, city and
        // county all picked the request carries the county's code.
        if (pActivity.selectedCounty != null) {
          paramDO.adname = pActivity.selectedCounty.name;
          paramDO.citycode = pActivity.selectedCounty.adcode;
        }
      } else {
        // Before the first location fix these gps fields are still null, so the request then
        // carries no area.
        paramDO.pname = pActivity.gpsProvince;
        paramDO.cityname = pActivity.gpsCity;
        paramDO.adname = pActivity.gpsDistrict;
        paramDO.citycode = pActivity.gpsCityCode;
      }

      if (pActivity.selectedType != null) {
        paramDO.type = pActivity.selectedType.typeCode;
      }
      // The keyword is sent even when empty, in which case the chosen type alone drives the
      // search.
      paramDO.keyword = pActivity.searchInput.getText().toString();
      paramDO.isOnlySearchPhone = pActivity.onlySearchPhone;

      HistoryEntity historyEntity =
      new HistoryEntity();
      historyEntity.setType("search_map");
      // Without a login the built parameters are dropped and only the login flow starts; nothing
      // here retries the search afterwards.
      if (!UserSession.isLogin()) {
        UserInfoManager.getInstance().login(pActivity);
      } else {
        Intent intent = new Intent(pActivity, MapSearchActivity.class);
        intent.putExtra("extra_param", paramDO);
        pActivity.startActivity(intent);
      }
    }
  }

  /**
   * Callers without map permission are sent to login instead of this screen.
   */
  public static void open(Context context) {
    if (!AccountUtils.hasMapPermission()) {
      UserInfoManager.getInstance().login(context);
      return;
    }
    AccountUtils.openPage(context, MapSearchHomeActivity.class);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ToastUtil.init(this);
    setContentView(R.layout.activity_map_search_home);

    activity = this;
    findViewById(R.id.iv_back).setOnClickListener(new MapHomeBackClickListener(this));
    searchInput = findViewById(R.id.et_search);

    searchInput.setOnEditorActionListener(new MapSearchEditorActionListener(this));
    cityView = findViewById(R.id.ll_city);
    cityView.setOnClickListener(this);
    cityText = findViewById(R.id.tv_city);
    typeView = findViewById(R.id.ll_type);
    typeView.setOnClickListener(this);
    typeText = findViewById(R.id.tv_type);

    phoneView = findViewById(R.id.ll_phone);
    phoneView.setOnClickListener(this);
    phoneToggle = findViewById(R.id.tb_phone);
    countText = findViewById(R.id.tv_count);
    countText.setText(ToastUtil.getConfig("map_count"));

    phoneToggle.setOnCheckedChangeListener(new MapSearchCheckedListener(this));

    findViewById(R.id.btn_confirm).setOnClickListener(new MapSearchStartListener(this));

    // 初始化定位
    locationClient = new LocationHelper(this);
    LocationManager locationManager =
    (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    boolean networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    // The prompt depends only on the GPS provider; its positive button's listener is given this
    // activity.
    if (!gpsEnabled) {

      ConfirmDialog build = new ConfirmDialog(this);
      build.cancelable = true;
      build.title = "温馨提示";
      build.message = "为了保证功能正常使用，请打开GPS定位开关";
      build.positiveText = "确定";
      build.positiveListener = new ConfirmPositiveListener(this);
      build.negativeText = "取消";
      build.negativeListener = new ConfirmNegativeListener();
      build.show();
    }
    // 定位成功后显示所在的省市区，拿到省和城市后停止定位
    AMapLocationListener locationListener = new AMapLocationListener() {
      @Override
      public void onLocationChanged(AMapLocation location) {
        LogUtils.debug("onLocationChanged:" + location);
        locatedCity = location.getCity();
        gpsCityCode = location.getCityCode();
        gpsProvince = location.getProvince();
        gpsCity = locatedCity;
        gpsDistrict = location.getDistrict();
        // Example: province A, city B and district C give the label A > B > C.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(gpsProvince)) {
          sb.append(gpsProvince);
        }
        if (!TextUtils.isEmpty(gpsCity)) {
          sb.append(" > ");
          sb.append(gpsCity);
        }
        if (!TextUtils.isEmpty(gpsDistrict)) {
          sb.append(" > ");
          sb.append(gpsDistrict);
        }
        // The label keeps its old text when a fix carries no names at all or an area was picked.
        if (!TextUtils.isEmpty(sb) && !useSelectedArea) {
          cityText.setText(sb);
        }
        LogUtils.debug("startLocation gpsProvince:" + gpsProvince + ",gpsCity:" + gpsCity
            + ",gpsCounty:" + gpsDistrict);
        // Stopping needs both province and city; a fix with only one of them keeps location
        // running.
        if (!TextUtils.isEmpty(gpsProvince) && !TextUtils.isEmpty(gpsCity)) {
          locationClient.client.stopLocation();
        }
      }
    };
    // Location is not started here; the permission callback receives the client together with this
    // listener.
    PermissionHelper.PermissionUtils(this,
    new LocationPermissionCallback(locationClient, this, locationListener),
    Manifest.permission.ACCESS_FINE_LOCATION);

    // 载入城市数据
    Api api = new Api();
    // City data is requested last; the result goes to ProvinceListCallback, which is given this
    // activity.
    api.fetchGaoDeCity(new ProvinceListCallback(activity));
  }



  @Override
  public void onClick(View v) {
    if (R.id.ll_city == v.getId()) {
      // The callback is static on the picker, so it has to be assigned before the picker starts;
      // it writes straight into this activity's fields.
      SelectGaodeCityActivity.selectListener =
      new SelectGaodeCityActivity.OnCitySelectListener() {
                @Override
                public void onSelect(ProvinceGaodeDO pProvinceGaodeDO, ProvinceGaodeDO.City pCity, ProvinceGaodeDO.County pCounty) {
                  selectedProvince = pProvinceGaodeDO;
                  selectedCity = pCity;
                  selectedCounty = pCounty;
                  // A null city means a return to the located area, so the label is rebuilt from
                  // the gps fields.
                  if (selectedCity == null) {
                    useSelectedArea = false;
                    StringBuilder gpsText = new StringBuilder();
                    for (String part : new String[] {gpsProvince, gpsCity, gpsDistrict}) {
                      if (!TextUtils.isEmpty(part)) {
                        // A separator goes only between non-empty parts: province A, an empty city
                        // and district C give A > C.
                        gpsText.append(gpsText.length() > 0 ? " > " : "").append(part);
                      }
                    }
                    cityText.setText(gpsText);
                  } else {
                    useSelectedArea = true;
                    StringBuilder sb = new StringBuilder();
                    // Precondition: a non-null city arrives with a non-null province, whose name
                    // leads the label.
                    sb.append(selectedProvince.name);
                    if (selectedCity != null) {
                      sb.append(" > ").append(selectedCity.name);
                    }
                    if (selectedCounty != null) {
                      sb.append(" > ").append(selectedCounty.name);
                    }
                    cityText.setText(sb);
                  }
                }
              };
      Intent intent = new Intent(this, SelectGaodeCityActivity.class);
      startActivity(intent);
    } else if (R.id.ll_phone == v.getId()) {
      // A tap anywhere on the row flips the toggle, which fires its checked-change listener just
      // like a direct tap.
      phoneToggle.performClick();
    } else if (R.id.ll_type == v.getId()) {
      Context thisContext = this.activity;
      // Same pattern as the area picker: the static listener is set first, and a null type resets
      // the label to 不限 and drops the type filter.
      MapTypeSelectActivity.typeSelectListener =
      new MapTypeSelectActivity.OnTypeSelectListener() {

                @Override
                public void onSelect(GaodeTypeDO pGaodeTypeDO) {
                  if (pGaodeTypeDO != null) {
                    typeText.setText(pGaodeTypeDO.name);
                    selectedType = pGaodeTypeDO;
                  } else {
                    typeText.setText("不限");
                    selectedType = null;
                  }
                }
              };
      thisContext.startActivity(new Intent(thisContext, MapTypeSelectActivity.class));
    }
  }
}
