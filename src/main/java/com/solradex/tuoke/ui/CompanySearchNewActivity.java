/*
 * An Android screen where a logged-in user builds a company search filter and opens the result
 * screen with it. onCreate binds the views, fills filterParamJson's city from cached province,
 * city and county objects, and creates one picker fragment per filter row. It also wires checkbox,
 * picker and select-view listener objects, each built with this activity, and requests search
 * parameters through AccountUtils. onClick handles back, reset, confirm and the picker rows; each
 * picker row swaps its fragment into the right-hand drawer and then opens the drawer. Confirm
 * turns the keyword and the two checkboxes into one text criterion and serializes filterParamJson
 * with fastjson. Non-VIP users need a city code before the result screen starts.
 */
package com.solradex.tuoke.ui;

import app.common.base.PermissionHelper;
import app.base.common.data.cache.disk.store.ObjectCache;
import app.base.common.dialog.LoadingDialog;
import app.base.common.widget.dialog.ConfirmDialog;
import app.common.base.AppUtils;
import base.common.util.ThreadUtils;
import app.common.base.util.LogUtils;
import app.base.user.UserSession;
import app.common.account.stats.event.EventTracker;
import app.base.helper.util.AccountUtils;
import app.ui.listener.AppSelectListener;
import app.ui.listener.CompanyContactFilterListener;
import app.ui.listener.CompanyCopyrightFilterListener;
import app.ui.listener.CompanyOpenStatusFilterListener;
import app.ui.listener.CompanySearchCallback;
import app.ui.listener.CompanySearchCheckListener;
import app.ui.listener.CompanySearchCheckedListener;
import app.ui.listener.CompanySearchCityResultListener;
import app.ui.listener.CompanySearchOpenDateListener;
import app.ui.listener.CompanySearchPatentSelectListener;
import app.ui.listener.CompanySearchSingleSelectListener;
import app.ui.listener.CompanyTypeSelectListener;
import app.ui.listener.CompanyWechatSelectListener;
import app.ui.listener.CompanyWeiboSelectListener;
import app.ui.listener.CopyRightSelectListener;
import app.ui.listener.FinanceSelectListener;
import app.ui.listener.LicenseFilterListener;
import app.ui.listener.RealMoneyFilterListener;
import app.ui.listener.RegMoneyFilterListener;
import app.ui.listener.SoftwareCopyrightSelectListener;
import app.ui.listener.WebsiteSelectListener;
import app.phone.UserInfoManager;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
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

public class CompanySearchNewActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set to this in onCreate; the dialog listeners on confirm use it as their Context, since
     * inside an anonymous listener a bare this would be the listener.
     */
    public CompanySearchNewActivity activity;
    public ImageView backImageView;
    public View resetButton;
    public View confirmButton;

    public DrawerLayout drawerLayout;
    public FrameLayout slideRightLayout;
    /**
     * Starts as the checkbox's state in onCreate. On confirm it is combined with onlyScope to
     * choose whether the keyword becomes a general keyword, company name or business scope
     * criterion.
     */
    public boolean onlyCompanyName;
    public CheckBox onlyCompanyNameCheckBox;
    /**
     * Starts as the scope checkbox's state in onCreate; paired with onlyCompanyName on confirm.
     */
    public boolean onlyScope;
    public CheckBox onlyScopeCheckBox;
    public EditText keywordEditText;
    public TextView selectCityText;
    public TextView companyTypeText;
    public TextView regMoneyText;
    public TextView realMoneyText;
    public TextView openDateText;
    public TextView financeText;
    public TextView licenseText;

    public MoreSelectView contactSelectView;
    public MoreSelectView openStatusSelectView;
    public SingleSelectView brandSelectView;
    public SingleSelectView patentSelectView;
    public SingleSelectView softwareCopyrightSelectView;
    public SingleSelectView productCopyrightSelectView;
    public SingleSelectView icpSelectView;
    public SingleSelectView webSelectView;
    public SingleSelectView wechatSelectView;
    public SingleSelectView weiboSelectView;
    public SingleSelectView appSelectView;

    public TextView gongshangCountText;

    /**
     * The loading dialog given to AccountUtils.getApi when the search parameters are fetched.
     */
    public LoadingDialog loadingDialog;
    public FilterParamsDO filterParams;

    public SelectCityFragment cityFragment;
    public SelectCompanyTypeFragment companyTypeFragment;
    public SelectRegMoneyFragment regMoneyFragment;
    public SelectRealMoneyFragment realMoneyFragment;
    public SelectOpenDateFragment openDateFragment;
    public SelectFinanceFragment financeFragment;
    public SelectLicenseFragment licenseFragment;
    /**
     * The filter object built up while the screen is open and serialized to JSON on confirm. It is
     * created in onCreate, so onClick depends on onCreate having run first.
     */
    public FilterParamJsonDO filterParamJson;

    /**
     * Entry point for this screen; the keyword travels as the "keyword" extra that onCreate copies
     * into the edit text.
     */
    public static void start(Context context, String companyKeyWord) {
        // A user who is not logged in is sent to login, and this screen is not opened at all.
        if (!UserSession.isLoggedIn()) {
            UserInfoManager.getInstance().login(context);
            return;
        }
        Intent intent = new Intent(context, CompanySearchNewActivity.class);
        intent.putExtra("keyword", companyKeyWord);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // One listener for every clickable view, dispatched by view id; ids that match no branch
        // are ignored.
        if (R.id.iv_back == v.getId()) {
            finish();
        } else if (R.id.btn_reset == v.getId()) {
            // The filter model is reset first, then each row's text goes back to the "选择"
            // placeholder and every select view is cleared. The city row shows the placeholder
            // too, even though onCreate had shown the cached area.
            filterParamJson.reset();

            selectCityText.setText("选择");
            keywordEditText.setText("");
            companyTypeText.setText("选择");
            regMoneyText.setText("选择");
            realMoneyText.setText("选择");
            openDateText.setText("选择");

            contactSelectView.clearSelection();
            openStatusSelectView.clearSelection();
            brandSelectView.clearSelection();
            patentSelectView.clearSelection();
            productCopyrightSelectView.clearSelection();
            softwareCopyrightSelectView.clearSelection();
            icpSelectView.clearSelection();
            webSelectView.clearSelection();
            wechatSelectView.clearSelection();
            weiboSelectView.clearSelection();
            appSelectView.clearSelection();

            licenseText.setText("选择");
            financeText.setText("选择");
        } else if (R.id.btn_confirm == v.getId()) {
            // Read at confirm time, not as the user types, so only the final text counts.
            String keyword = keywordEditText.getText().toString();
            // Both boxes checked or neither checked both mean a general keyword match. Since this
            // branch covers those two cases, the two branches below each handle exactly one box
            // checked, so exactly one branch runs.
            if ((onlyCompanyName && onlyScope) || (!onlyCompanyName && !onlyScope)) { //关键字搜索
                // A non-empty keyword fills this criterion as a one-element list and nulls the
                // other two. An empty keyword nulls only this criterion, so a name or scope set by
                // an earlier confirm stays in the filter.
                if (!TextUtils.isEmpty(keyword)) {
                    FilterParamJsonDO.CompanyKeyword companyKeyword = new FilterParamJsonDO.CompanyKeyword();
                    ArrayList<String> keywords = new ArrayList<>();
                    companyKeyword.list = keywords;
                    keywords.add(keyword);
                    filterParamJson.company_keyword = companyKeyword;
                    filterParamJson.company_name = null;
                    filterParamJson.company_scope = null;
                } else {
                    filterParamJson.company_keyword = null;
                }
                AppUtils.logEvent("关键词匹配");

            } else if (onlyCompanyName && !onlyScope) {  //公司名称搜索
                if (!TextUtils.isEmpty(keyword)) {
                    FilterParamJsonDO.CompanyName companyName = new FilterParamJsonDO.CompanyName();
                    ArrayList<String> keywords = new ArrayList<>();
                    companyName.list = keywords;
                    keywords.add(keyword);
                    filterParamJson.company_name = companyName;
                    filterParamJson.company_keyword = null;
                    filterParamJson.company_scope = null;
                } else {
                    filterParamJson.company_name = null;
                }
                AppUtils.logEvent("公司名称匹配");

            } else if (!onlyCompanyName && onlyScope) { //经营范围搜索
                if (!TextUtils.isEmpty(keyword)) {
                    FilterParamJsonDO.CompanyScope companyScope = new FilterParamJsonDO.CompanyScope();
                    ArrayList<String> keywords = new ArrayList<>();
                    companyScope.list = keywords;
                    keywords.add(keyword);
                    filterParamJson.company_scope = companyScope;
                    filterParamJson.company_name = null;
                    filterParamJson.company_keyword = null;
                } else {
                    filterParamJson.company_scope = null;
                }
                AppUtils.logEvent("经营范围匹配");
            }

            // Serialized once; the same string goes to the event tracker and, as "extra_json", to
            // the result screen.
            String filterParamJsonStr = JSON.toJSONString(filterParamJson);
            EventTracker.track("企业拓客：" + filterParamJsonStr);
            //如果用户开了会员(会员状态)
            if (UserInfoManager.getInstance().canUseVipFeature()) {
                Intent intent = new Intent(CompanySearchNewActivity.this, CompanySearchResultNewActivity.class);
                intent.putExtra("extra_json", filterParamJsonStr);
                startActivity(intent);
            } else {
                //如果是非会员的话，则搜索时必须选择城市
                if (filterParamJson.city == null || TextUtils.isEmpty(filterParamJson.city.city_code)) {
                    ConfirmDialog dialog = new ConfirmDialog(activity);
                    dialog.title = "会员提示";
                    dialog.message = "非会员用户只能通过【城市】进行搜索，请选择城市后再搜索! 会员用户才能使用全国搜索！";
                    dialog.positiveText = "选择城市";
                    // "选择城市" performs a click on the city row, which goes back through onClick's
                    // city branch and opens the city picker drawer.
                    dialog.positiveListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            selectCityText.performClick();
                        }
                    };
                    dialog.negativeText = "开通会员";
                    // "开通会员" leads to the VIP center instead of searching.
                    dialog.negativeListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            VipCenterActivity.openVipCenter(activity);
                        }
                    };
                    dialog.show();
                } else {
                    Intent intent = new Intent(CompanySearchNewActivity.this, CompanySearchResultNewActivity.class);
                    intent.putExtra("extra_json", filterParamJsonStr);
                    startActivity(intent);
                }
            }
        } else if (R.id.tv_select_city == v.getId()) {
            // Every picker shares the tag "TAG_SLIDE_RIGHT" and the layout_slide_right container.
            // Removing whatever fragment is there before adding the new one keeps a single picker
            // in the drawer.
            PermissionHelper.removeFragmentByTag(getSupportFragmentManager(),
                    "TAG_SLIDE_RIGHT");
            PermissionHelper.addFragment(getSupportFragmentManager(), cityFragment, "TAG_SLIDE_RIGHT", R.id.layout_slide_right);
            // The drawer is opened in code 100 ms later, after the fragment has been added.
            // onCreate locks the drawer closed, which blocks swipe gestures but not this call.
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawerLayout.openDrawer(slideRightLayout, true);
                }
            }, 100);

        } else if (R.id.tv_select_company_type == v.getId()) {
            // Same remove, add, delayed-open sequence as the city row, with the company type
            // picker.
            PermissionHelper.removeFragmentByTag(getSupportFragmentManager(),
                    "TAG_SLIDE_RIGHT");
            PermissionHelper.addFragment(getSupportFragmentManager(), companyTypeFragment, "TAG_SLIDE_RIGHT", R.id.layout_slide_right);
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawerLayout.openDrawer(slideRightLayout, true);
                }
            }, 100);

        } else if (R.id.tv_select_reg_money == v.getId()) {
            // Same sequence for the registered capital picker.
            PermissionHelper.removeFragmentByTag(getSupportFragmentManager(),
                    "TAG_SLIDE_RIGHT");
            PermissionHelper.addFragment(getSupportFragmentManager(), regMoneyFragment, "TAG_SLIDE_RIGHT", R.id.layout_slide_right);
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawerLayout.openDrawer(slideRightLayout, true);
                }
            }, 100);

        } else if (R.id.tv_select_real_money == v.getId()) {
            // Same sequence for the paid-in capital picker.
            PermissionHelper.removeFragmentByTag(getSupportFragmentManager(), "TAG_SLIDE_RIGHT");
            PermissionHelper.addFragment(getSupportFragmentManager(), realMoneyFragment, "TAG_SLIDE_RIGHT", R.id.layout_slide_right);
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawerLayout.openDrawer(slideRightLayout, true);
                }
            }, 100);

        } else if (R.id.tv_select_open_date == v.getId()) {
            // Same sequence for the founding date picker.
            PermissionHelper.removeFragmentByTag(getSupportFragmentManager(),
                    "TAG_SLIDE_RIGHT");
            PermissionHelper.addFragment(getSupportFragmentManager(), openDateFragment, "TAG_SLIDE_RIGHT", R.id.layout_slide_right);
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawerLayout.openDrawer(slideRightLayout, true);
                }
            }, 100);

        } else if (R.id.tv_select_finance == v.getId()) {
            // Same sequence for the financing round picker.
            PermissionHelper.removeFragmentByTag(getSupportFragmentManager(),
                    "TAG_SLIDE_RIGHT");
            PermissionHelper.addFragment(getSupportFragmentManager(), financeFragment, "TAG_SLIDE_RIGHT", R.id.layout_slide_right);
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawerLayout.openDrawer(slideRightLayout, true);
                }
            }, 100);

        } else if (R.id.tv_select_license == v.getId()) {
            // Same sequence for the license picker.
            PermissionHelper.removeFragmentByTag(getSupportFragmentManager(),
                    "TAG_SLIDE_RIGHT");
            PermissionHelper.addFragment(getSupportFragmentManager(), licenseFragment, "TAG_SLIDE_RIGHT", R.id.layout_slide_right);
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawerLayout.openDrawer(slideRightLayout, true);
                }
            }, 100);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_search_new);
        AppUtils.initStatusBar(this);
        // Stored for the dialog listeners built later in onClick.
        activity = this;

        backImageView = findViewById(R.id.iv_back);
        backImageView.setOnClickListener(this);

        gongshangCountText = findViewById(R.id.tv_company_gongshang_count);
        // The count text is whatever the "company_gongshang_count" config value holds.
        gongshangCountText.setText(AppUtils.getConfig("company_gongshang_count"));

        resetButton = findViewById(R.id.btn_reset);
        resetButton.setOnClickListener(this);
        confirmButton = findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);

        drawerLayout = findViewById(R.id.layout_drawer);

        // LOCK_MODE_LOCKED_CLOSED stops the user from swiping the drawer open; the drawer opens
        // only through the picker rows in onClick.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        slideRightLayout = findViewById(R.id.layout_slide_right);

        selectCityText = findViewById(R.id.tv_select_city);
        selectCityText.setOnClickListener(this);

        onlyCompanyNameCheckBox = findViewById(R.id.checkbox_only_company_name);
        // The flag is seeded here from the layout's initial checked state; the change listener is
        // given the activity itself.
        onlyCompanyName = onlyCompanyNameCheckBox.isChecked();
        onlyCompanyNameCheckBox.setOnCheckedChangeListener(new CompanySearchCheckedListener(this));

        onlyScopeCheckBox = findViewById(R.id.checkbox_only_scrope);
        onlyScope = onlyScopeCheckBox.isChecked();
        onlyScopeCheckBox.setOnCheckedChangeListener(new CompanySearchCheckListener(this));

        keywordEditText = findViewById(R.id.et_company_keyword);
        Intent intent = getIntent();
        // A missing "keyword" extra yields null, which TextView.setText shows as empty text.
        if (intent != null) {
            keywordEditText.setText(intent.getStringExtra("keyword"));
        }

        companyTypeText = findViewById(R.id.tv_select_company_type);
        companyTypeText.setOnClickListener(this);

        regMoneyText = findViewById(R.id.tv_select_reg_money);
        regMoneyText.setOnClickListener(this);

        realMoneyText = findViewById(R.id.tv_select_real_money);
        realMoneyText.setOnClickListener(this);

        openDateText = findViewById(R.id.tv_select_open_date);
        openDateText.setOnClickListener(this);

        financeText = findViewById(R.id.tv_select_finance);
        financeText.setOnClickListener(this);

        licenseText = findViewById(R.id.tv_select_license);
        licenseText.setOnClickListener(this);

        contactSelectView = findViewById(R.id.moreSelectView_contact);
        openStatusSelectView = findViewById(R.id.moreSelectView_open_status);
        brandSelectView = findViewById(R.id.sigleSelectView_brand);
        patentSelectView = findViewById(R.id.sigleSelectView_patent);
        softwareCopyrightSelectView = findViewById(R.id.sigleSelectView_software_copyright);
        productCopyrightSelectView = findViewById(R.id.sigleSelectView_product_copyright);
        icpSelectView = findViewById(R.id.sigleSelectView_icp);
        webSelectView = findViewById(R.id.sigleSelectView_web);
        wechatSelectView = findViewById(R.id.sigleSelectView_wechat);
        weiboSelectView = findViewById(R.id.sigleSelectView_weibo);
        appSelectView = findViewById(R.id.sigleSelectView_app);

        loadingDialog = new LoadingDialog(this);

        filterParamJson = new FilterParamJsonDO();

        //选择城市   select city fragment
        cityFragment = new SelectCityFragment();
        cityFragment.onSelectResultListener = new CompanySearchCityResultListener(this);
        //读取缓存的省市区
        ObjectCache cacheManager = ObjectCache.Holder.INSTANCE;
        ProvinceDO provinceDO = (ProvinceDO) cacheManager.get("provinceDO");
        CityDO cityDO = (CityDO) cacheManager.get("cityDO");
        CountyDO countyDO = (CountyDO) cacheManager.get("countyDO");
        // Builds the row label. Province "P", city "C" and county "D" give "P > C > D". With only
        // a city cached, the label is " > C". With nothing cached, it is empty.
        StringBuilder areaBuilder = new StringBuilder();
        if (null != provinceDO) {
            areaBuilder.append(provinceDO.province);
        }
        if (null != cityDO) {
            areaBuilder.append(" > ");
            areaBuilder.append(cityDO.city);
        }
        if (null != countyDO) {
            areaBuilder.append(" > ");
            areaBuilder.append(countyDO.county);
        }
        LogUtils.debug("setOnSelectResultListener:" + areaBuilder);
        selectCityText.setText(areaBuilder);

        // A fresh City is always created here, even with nothing cached.
        filterParamJson.city = new FilterParamJsonDO.City();
        // The province fields are copied only when a ProvinceDO is cached; otherwise they keep the
        // defaults of a new City.
        if (provinceDO != null) {
            filterParamJson.city.province_code = provinceDO.province_code;
            filterParamJson.city.province = provinceDO.province;
        }
        // city_code, the field the non-VIP gate checks on confirm, is set only here, and stored as
        // a String.
        if (cityDO != null) {
            filterParamJson.city.city = cityDO.city;
            filterParamJson.city.city_code = String.valueOf(cityDO.city_code);

        }
        if (countyDO != null) {
            filterParamJson.city.county = countyDO.county;
            filterParamJson.city.county_code = String.valueOf(countyDO.county_code);
        }

        //选择公司类型
        companyTypeFragment = new SelectCompanyTypeFragment();
        companyTypeFragment.onSelectResultListener = new CompanyTypeSelectListener(this);

        //注册资本
        regMoneyFragment = new SelectRegMoneyFragment();
        regMoneyFragment.onSelectResultListener = new RegMoneyFilterListener(this);

        //实缴资本
        realMoneyFragment = new SelectRealMoneyFragment();
        realMoneyFragment.onSelectResultListener = new RealMoneyFilterListener(this);

        //成立日期
        openDateFragment = new SelectOpenDateFragment();
        openDateFragment.onSelectResultListener = new CompanySearchOpenDateListener(this);

        //融资轮次
        financeFragment = new SelectFinanceFragment();
        financeFragment.onSelectResultListener = new FinanceSelectListener(this);

        //许可证
        licenseFragment = new SelectLicenseFragment();
        licenseFragment.onSelectResultListener = new LicenseFilterListener(this);

        //联系方式
        contactSelectView.setOnSelectListener(new CompanyContactFilterListener(this));
        openStatusSelectView.setOnSelectListener(new CompanyOpenStatusFilterListener(this));

        //商标
        brandSelectView.setOnSelectListener(new CompanySearchSingleSelectListener(this));
        patentSelectView.setOnSelectListener(new CompanySearchPatentSelectListener(this));
        icpSelectView.setOnSelectListener(new CopyRightSelectListener(this));
        softwareCopyrightSelectView.setOnSelectListener(new SoftwareCopyrightSelectListener(this));
        productCopyrightSelectView.setOnSelectListener(new CompanyCopyrightFilterListener(this));

        appSelectView.setOnSelectListener(new AppSelectListener(this));
        webSelectView.setOnSelectListener(new WebsiteSelectListener(this));
        wechatSelectView.setOnSelectListener(new CompanyWechatSelectListener(this));
        weiboSelectView.setOnSelectListener(new CompanyWeiboSelectListener(this));

        // Search parameters are fetched through the API object obtained with loadingDialog. The
        // result goes to a CompanySearchCallback built with this activity.
        AccountUtils.getApi(loadingDialog).fetchConpanySearchParam(new CompanySearchCallback(this));
        // Records that this version of the company search screen was opened.
        EventTracker.track("企业拓客新版本");
    }
}
