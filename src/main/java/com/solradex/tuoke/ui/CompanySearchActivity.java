/*
 * Deprecated company-search filter screen that collects filter choices into a FilterParamJsonDO
 * and launches CompanySearchResultActivity with that object serialized as JSON. onCreate binds the
 * views, restores a region from ObjectCache into both the city label and filterParamJson.city,
 * builds one drawer fragment per slide-in filter, and attaches select listeners that are each
 * constructed with this activity. Those listeners can reach the public fields, including
 * filterParamJson. onClick then handles back, reset, confirm, and seven labels that each swap
 * their fragment into the right-hand drawer and open it.
 */
package com.solradex.tuoke.ui;

import app.common.base.PermissionHelper;
import app.base.common.data.cache.disk.store.ObjectCache;
import app.common.base.util.LogUtils;
import base.common.util.ThreadUtils;
import app.common.base.util.ToastUtil;
import app.base.common.dialog.LoadingDialog;
import app.common.account.stats.event.EventTracker;
import app.base.helper.util.AccountUtils;
import app.customer.dialogs.VipDialog;
import app.phone.UserInfoManager;
import app.ui.listener.CompanyAppFilterListener;
import app.ui.listener.CompanySearchWebFilterListener;
import app.ui.listener.CompanySearchWechatListener;
import app.tuoke.core.ui.CompanyNameTextWatcher;
import app.tuoke.core.ui.CompanyScopeTextWatcher;
import app.ui.listener.WeiboFilterListener;
import app.ui.listener.CompanySearchFilterCallback;
import app.ui.listener.CompanyCitySelectListener;
import app.ui.listener.LegacyCompanyTypeSelectListener;
import app.ui.listener.LegacyRegMoneyFilterListener;
import app.ui.listener.LegacyRealMoneyFilterListener;
import app.ui.listener.OpenDateFilterCallback;
import app.ui.listener.FinanceFilterCallback;
import app.ui.listener.LicenseSelectListener;
import app.ui.listener.LegacyCompanyContactFilterListener;
import app.ui.listener.BrandSelectListener;
import app.ui.listener.PatentSelectListener;
import app.ui.listener.IcpSelectListener;
import app.ui.listener.CompanyCopyrightSoftwareListener;
import app.ui.listener.CompanyCopyrightProductListener;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.alibaba.fastjson.JSON;
import com.solradex.tuoke.R;
import com.solradex.tuoke.api.CityDO;
import com.solradex.tuoke.api.CountyDO;
import com.solradex.tuoke.api.FilterParamJsonDO;
import com.solradex.tuoke.api.FilterParamsDO;
import com.solradex.tuoke.api.ProvinceDO;
import com.solradex.tuoke.ui.fragment.SelectCityFragment;
import com.solradex.tuoke.ui.fragment.SelectCompanyTypeFragment;
import com.solradex.tuoke.ui.fragment.SelectFinanceFragment;
import com.solradex.tuoke.ui.fragment.SelectLicenseFragment;
import com.solradex.tuoke.ui.fragment.SelectOpenDateFragment;
import com.solradex.tuoke.ui.fragment.SelectRealMoneyFragment;
import com.solradex.tuoke.ui.fragment.SelectRegMoneyFragment;
import com.solradex.tuoke.ui.widget.MoreSelectView;
import com.solradex.tuoke.ui.widget.SingleSelectView;

import java.util.ArrayList;

/**
 * 企业拓客筛选界面
 */
@Deprecated
public class CompanySearchActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView backButton;

    /**
     * Locked closed in onCreate, so the user cannot swipe it open; it opens only through the
     * openDrawer calls in onClick.
     */
    public DrawerLayout drawerLayout;
    /**
     * Container for the drawer; it holds at most one filter fragment at a time, always added under
     * the tag "TAG_SLIDE_RIGHT".
     */
    public FrameLayout slideRightLayout;

    public View confirmButton;
    public View resetButton;

    public TextView licenseTextView;
    public SelectLicenseFragment licenseFragment;

    public TextView cityTextView;
    public SelectCityFragment cityFragment;

    public EditText companyNameInput;
    public EditText companyScopeInput;

    public TextView companyTypeTextView;
    public SelectCompanyTypeFragment companyTypeFragment;

    public TextView regMoneyTextView;
    public SelectRegMoneyFragment regMoneyFragment;

    public TextView realMoneyTextView;
    public SelectRealMoneyFragment realMoneyFragment;

    public TextView openDateTextView;
    public SelectOpenDateFragment openDateFragment;

    public TextView financeTextView;
    public SelectFinanceFragment financeFragment;

    /**
     * The contact filter is the only multi-select view; every other option row below is a
     * single-select view.
     */
    public MoreSelectView contactSelectView;
    public SingleSelectView brandSelectView;
    public SingleSelectView patentSelectView;
    public SingleSelectView productCopyrightSelectView;
    public SingleSelectView softwareCopyrightSelectView;
    public SingleSelectView icpSelectView;

    public SingleSelectView wechatSelectView;
    public SingleSelectView weiboSelectView;
    public SingleSelectView appSelectView;
    public SingleSelectView webSelectView;

    /**
     * Passed to AccountUtils.getApi when the search parameters are fetched at the end of onCreate.
     */
    public LoadingDialog loadingDialog;
    /**
     * The one filter object for this screen; it is created in onCreate, cleared by reset,
     * completed from the text inputs on confirm, and then serialized.
     */
    public FilterParamJsonDO filterParamJson;

    public FilterParamsDO filterParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_search);

        ToastUtil.setStatusBar(this);

        backButton = this.findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);

        resetButton = this.findViewById(R.id.btn_reset);
        resetButton.setOnClickListener(this);

        confirmButton = this.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);

        drawerLayout = this.findViewById(R.id.layout_drawer);
        // Programmatic openDrawer calls still work under LOCK_MODE_LOCKED_CLOSED; only the user
        // gesture is blocked.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        slideRightLayout = this.findViewById(R.id.layout_slide_right);

        cityTextView = this.findViewById(R.id.tv_select_city);
        cityTextView.setOnClickListener(this);

        companyNameInput = this.findViewById(R.id.et_company_name);
        // Both text inputs get watchers built with this activity; confirm reads the inputs
        // directly, so their current text decides the name and scope filters.
        companyNameInput.addTextChangedListener(new CompanyNameTextWatcher(this));

        companyScopeInput = this.findViewById(R.id.et_company_scrope);
        companyScopeInput.addTextChangedListener(new CompanyScopeTextWatcher(this));

        companyTypeTextView = this.findViewById(R.id.tv_select_company_type);
        companyTypeTextView.setOnClickListener(this);

        regMoneyTextView = this.findViewById(R.id.tv_select_reg_money);
        regMoneyTextView.setOnClickListener(this);

        realMoneyTextView = this.findViewById(R.id.tv_select_real_money);
        realMoneyTextView.setOnClickListener(this);

        openDateTextView = this.findViewById(R.id.tv_select_open_date);
        openDateTextView.setOnClickListener(this);

        financeTextView = this.findViewById(R.id.tv_select_finance);
        financeTextView.setOnClickListener(this);

        licenseTextView = this.findViewById(R.id.tv_select_license);
        licenseTextView.setOnClickListener(this);

        contactSelectView = this.findViewById(R.id.moreSelectView_contact);

        brandSelectView = this.findViewById(R.id.sigleSelectView_brand);

        patentSelectView = this.findViewById(R.id.sigleSelectView_patent);

        softwareCopyrightSelectView = this.findViewById(R.id.sigleSelectView_software_copyright);

        productCopyrightSelectView = this.findViewById(R.id.sigleSelectView_product_copyright);

        icpSelectView = this.findViewById(R.id.sigleSelectView_icp);

        webSelectView = this.findViewById(R.id.sigleSelectView_web);

        wechatSelectView = this.findViewById(R.id.sigleSelectView_wechat);

        weiboSelectView = this.findViewById(R.id.sigleSelectView_weibo);

        appSelectView = this.findViewById(R.id.sigleSelectView_app);

        // Must exist before the fetch at the end of onCreate, which passes it to
        // AccountUtils.getApi.
        loadingDialog = new LoadingDialog(this);

        filterParamJson = new FilterParamJsonDO();

        cityFragment = new SelectCityFragment();
        cityFragment.onSelectResultListener = new CompanyCitySelectListener(this);
        // Any of the three cached values may be absent, and each is handled on its own. With
        // province, city and county cached, the label reads "P > C > D". With only a province it
        // reads "P". With a province and county but no city it reads "P > D". With nothing cached
        // it is empty.
        ProvinceDO provinceDO = (ProvinceDO) ObjectCache.get("provinceDO");
        CityDO cityDO = (CityDO) ObjectCache.get("cityDO");
        CountyDO countyDO = (CountyDO) ObjectCache.get("countyDO");
        StringBuilder cityTextBuilder = new StringBuilder();
        if (provinceDO != null) {
            cityTextBuilder.append(provinceDO.province);
        }
        if (cityDO != null) {
            cityTextBuilder.append(" > ");
            cityTextBuilder.append(cityDO.city);
        }
        if (null != countyDO) {
            cityTextBuilder.append(" > ");
            cityTextBuilder.append(countyDO.county);
        }
        LogUtils.log("setOnSelectResultListener:" + cityTextBuilder);
        cityTextView.setText(cityTextBuilder);
        {
            // The city object is created even when nothing is cached. The province fields are set
            // only when a province is present, and confirm later checks province_code against 0.
            filterParamJson.city = new FilterParamJsonDO.City();
            if (null != provinceDO) {
                filterParamJson.city.province_code = provinceDO.province_code;
                filterParamJson.city.province = provinceDO.province;
            }

            if (null != cityDO) {
                filterParamJson.city.city = cityDO.city;
            }

            if (null != countyDO) {
                filterParamJson.city.county = countyDO.county;
            }
        }

        // Each fragment is created once here and reused every time its label is tapped, so its
        // state carries over between openings.
        companyTypeFragment = new SelectCompanyTypeFragment();
        companyTypeFragment.onSelectResultListener = new LegacyCompanyTypeSelectListener(this);

        regMoneyFragment = new SelectRegMoneyFragment();
        regMoneyFragment.onSelectResultListener = new LegacyRegMoneyFilterListener(this);

        realMoneyFragment = new SelectRealMoneyFragment();
        realMoneyFragment.onSelectResultListener = new LegacyRealMoneyFilterListener(this);

        openDateFragment = new SelectOpenDateFragment();
        openDateFragment.onSelectResultListener = new OpenDateFilterCallback(this);

        financeFragment = new SelectFinanceFragment();
        financeFragment.onSelectResultListener = new FinanceFilterCallback(this);

        licenseFragment = new SelectLicenseFragment();
        licenseFragment.onSelectResultListener = new LicenseSelectListener(this);

        // Each listener gets the activity, so selections made in these views can update shared
        // fields such as filterParamJson.
        contactSelectView.setOnSelectListener(new LegacyCompanyContactFilterListener(this));

        brandSelectView.setOnSelectListener(new BrandSelectListener(this));

        patentSelectView.setOnSelectListener(new PatentSelectListener(this));

        icpSelectView.setOnSelectListener(new IcpSelectListener(this));

        softwareCopyrightSelectView.setOnSelectListener(new CompanyCopyrightSoftwareListener(this));
        productCopyrightSelectView.setOnSelectListener(new CompanyCopyrightProductListener(this));

        appSelectView.setOnSelectListener(new CompanyAppFilterListener(this));

        webSelectView.setOnSelectListener(new CompanySearchWebFilterListener(this));
        wechatSelectView.setOnSelectListener(new CompanySearchWechatListener(this));

        weiboSelectView.setOnSelectListener(new WeiboFilterListener(this));

        // Runs last, after every view, fragment and listener is in place, because the callback is
        // built with this activity.
        AccountUtils.getApi(loadingDialog).fetchConpanySearchParam(new CompanySearchFilterCallback(this));

        EventTracker.track("企业拓客");
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; back only finishes the activity and does not save
        // the filter.
        if (R.id.iv_back == view.getId()) {
            finish();
        } else if (R.id.btn_reset == view.getId()) {
            // Reset clears the filter object and the on-screen labels. It does not touch the
            // region cached in ObjectCache, which fills the city label again the next time the screen
            // is created.
            filterParamJson.reset();

            // Each label goes back to the placeholder "选择", which is also what users see before
            // choosing.
            cityTextView.setText("选择");
            // setText on these two inputs also triggers the TextWatchers attached in onCreate.
            companyNameInput.setText("");
            companyScopeInput.setText("");
            companyTypeTextView.setText("选择");
            regMoneyTextView.setText("选择");
            realMoneyTextView.setText("选择");
            openDateTextView.setText("选择");

            //多个Tab栏的置空
            contactSelectView.clearSelection();
            brandSelectView.clearSelection();
            patentSelectView.clearSelection();
            productCopyrightSelectView.clearSelection();
            softwareCopyrightSelectView.clearSelection();
            icpSelectView.clearSelection();
            weiboSelectView.clearSelection();
            webSelectView.clearSelection();
            wechatSelectView.clearSelection();
            appSelectView.clearSelection();

            licenseTextView.setText("选择");
            financeTextView.setText("选择");
        } else if (R.id.btn_confirm == view.getId()) {
            // A region is required. If the city object is missing or province_code is 0, a toast
            // is shown and nothing is serialized or launched.
            if (null == filterParamJson.city || 0 == filterParamJson.city.province_code) {
                ToastUtil.showToast("请选择地区");
                return;
            }

            // A non-empty name is wrapped as a one-element list, so "abc" gives company_name.list
            // = ["abc"]. An empty input sets the field to null, so a name from an earlier confirm
            // does not linger; fastjson leaves null fields out by default.
            String companyName = companyNameInput.getText().toString();
            if (!TextUtils.isEmpty(companyName)) {
                FilterParamJsonDO.CompanyName name = new FilterParamJsonDO.CompanyName();
                name.list = new ArrayList<>();
                name.list.add(companyName);
                filterParamJson.company_name = name;
            } else {
                filterParamJson.company_name = null;
            }

            String companyScrope = companyScopeInput.getText().toString();
            if (!TextUtils.isEmpty(companyScrope)) {
                FilterParamJsonDO.CompanyScope scrope = new FilterParamJsonDO.CompanyScope();
                scrope.list = new ArrayList<>();
                scrope.list.add(companyScrope);
                filterParamJson.company_scope = scrope;
            } else {
                filterParamJson.company_scope = null;
            }

            // Serialized once, and the same string is used both for the tracking event and for the
            // intent extra.
            String json = JSON.toJSONString(filterParamJson);

            EventTracker.track("企业拓客：" + json);
            // The VIP gate applies only when the config value is exactly "1"; any other value,
            // including a missing one, skips the gate because "1".equals(null) is false.
            boolean b = "1".equals(ToastUtil.getConfig("company_vip_pre_limit"));
            // When gated and the user cannot use the VIP feature, only the dialog appears and no
            // search is launched.
            if (b && !UserInfoManager.getInstance().canUseVipFeature()) {
                VipDialog vipDialog = new VipDialog(this);
                vipDialog.show();
            } else {
                Intent intent = new Intent(this, CompanySearchResultActivity.class);
                // The result screen receives the filter as a JSON string under the key
                // "extra_json".
                intent.putExtra("extra_json", json);
                startActivity(intent);
            }
        } else if (R.id.tv_select_city == view.getId()) {
            // Removing by tag first and then adding under the same tag into layout_slide_right
            // keeps a single filter fragment in the drawer. The drawer is then opened through a
            // 100 ms delayed post, so the open runs after this click handler has returned.
            PermissionHelper.removeFragmentByTag(getSupportFragmentManager(), "TAG_SLIDE_RIGHT");
            PermissionHelper.addFragment(getSupportFragmentManager(), cityFragment, "TAG_SLIDE_RIGHT", R.id.layout_slide_right);
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawerLayout.openDrawer(slideRightLayout, true);
                }
            }, 100);
        } else if (R.id.tv_select_company_type == view.getId()) {
            // Same swap-then-open sequence, using the company-type fragment.
            PermissionHelper.removeFragmentByTag(getSupportFragmentManager(), "TAG_SLIDE_RIGHT");
            PermissionHelper.addFragment(getSupportFragmentManager(), companyTypeFragment, "TAG_SLIDE_RIGHT", R.id.layout_slide_right);
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawerLayout.openDrawer(slideRightLayout, true);
                }
            }, 100);
        } else if (R.id.tv_select_reg_money == view.getId()) {
            // Same sequence for registered capital.
            PermissionHelper.removeFragmentByTag(getSupportFragmentManager(), "TAG_SLIDE_RIGHT");
            PermissionHelper.addFragment(getSupportFragmentManager(), regMoneyFragment, "TAG_SLIDE_RIGHT", R.id.layout_slide_right);
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawerLayout.openDrawer(slideRightLayout, true);
                }
            }, 100);
        } else if (R.id.tv_select_real_money == view.getId()) {
            // Same sequence for paid-in capital.
            PermissionHelper.removeFragmentByTag(getSupportFragmentManager(), "TAG_SLIDE_RIGHT");
            PermissionHelper.addFragment(getSupportFragmentManager(), realMoneyFragment, "TAG_SLIDE_RIGHT", R.id.layout_slide_right);
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawerLayout.openDrawer(slideRightLayout, true);
                }
            }, 100);
        } else if (R.id.tv_select_open_date == view.getId()) {
            // Same sequence for the open-date fragment.
            PermissionHelper.removeFragmentByTag(getSupportFragmentManager(), "TAG_SLIDE_RIGHT");
            PermissionHelper.addFragment(getSupportFragmentManager(), openDateFragment, "TAG_SLIDE_RIGHT", R.id.layout_slide_right);
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawerLayout.openDrawer(slideRightLayout, true);
                }
            }, 100);
        } else if (R.id.tv_select_finance == view.getId()) {
            // Same sequence for the finance fragment.
            PermissionHelper.removeFragmentByTag(getSupportFragmentManager(), "TAG_SLIDE_RIGHT");
            PermissionHelper.addFragment(getSupportFragmentManager(), financeFragment, "TAG_SLIDE_RIGHT", R.id.layout_slide_right);
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawerLayout.openDrawer(slideRightLayout, true);
                }
            }, 100);
        } else if (R.id.tv_select_license == view.getId()) {
            // Same sequence for the license fragment.
            PermissionHelper.removeFragmentByTag(getSupportFragmentManager(), "TAG_SLIDE_RIGHT");
            PermissionHelper.addFragment(getSupportFragmentManager(), licenseFragment, "TAG_SLIDE_RIGHT", R.id.layout_slide_right);
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawerLayout.openDrawer(slideRightLayout, true);
                }
            }, 100);
        }
    }
}
