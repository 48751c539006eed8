/*
 * Shows one company's registration details plus 25 sections of intellectual property and risk
 * records, each drawn as an icon, a count and a surrounding layout. onCreate reads the company
 * name and province code from the intent and binds every view to a public field. It then wires the
 * back, follow and call controls to listener objects that receive the activity. Only after all
 * that does it start the detail request, whose CompanyDetailCallback is also built on the
 * activity. countOf turns a section's count text into an int, and openList starts a list screen
 * for one section using the loaded companyDetail. Because the listeners and the callback are given
 * the activity itself, these public fields are the state they share with it.
 */
package com.solradex.tuoke.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solradex.tuoke.R;
import com.solradex.tuoke.api.CompanyDetailDO;

import app.base.common.dialog.LoadingDialog;
import app.common.base.util.ToastUtil;
import app.helper.CommonHelper;
import app.ui.listener.CompanyAddCustomerClickListener;
import app.ui.listener.CompanyCallClickListener;
import app.ui.listener.CompanyDetailCallback;
import app.ui.listener.SearchCompanyCloseListener;

/**
 * 企业详情：工商信息、知识产权与风险信息各栏目的数量；有数据的栏目可点开其列表。
 * Started with the String extras "extra_company_name" and "extra_province_code".
 */
public class SearchCompanyDetailActivity extends AppCompatActivity {

    /**
     * context and self are both set to this activity in onCreate, so they are the same object.
     */
    public Context context;
    public SearchCompanyDetailActivity self;
    /**
     * Passed to CommonHelper.newApi along with the detail request; onCreate never shows it
     * directly.
     */
    public LoadingDialog loadingDialog;
    /**
     * Read from the intent extras; either one is null when its extra is missing, and both are sent
     * unchanged with the detail request.
     */
    public String companyName;
    public String provinceCode;
    /**
     * The loaded company; null until the detail request answers.
     */
    public CompanyDetailDO.CompanySaletraceV2p companyDetail;

    /**
     * Header controls; their clicks are handled by listener objects constructed with this
     * activity.
     */
    public TextView followButton;
    public TextView callButton;
    public TextView letterText;
    /**
     * Bound to the title bar view tv_title, while nameText is bound to tv_company_name in the page
     * body.
     */
    public TextView companyNameText;
    public TextView nameText;
    public TextView openStatusText;
    public TextView typeText;
    public TextView summaryText;
    /**
     * From here through scopeText, each field is bound one to one to the text view of the same
     * name in the registration part of the layout.
     */
    public TextView phoneText;
    public TextView emailText;
    public TextView regAddressText;
    public TextView legalPersonText;
    public TextView taxCodeText;
    public TextView orgNoText;
    public TextView licenseNoText;
    public TextView regMoneyView;
    public TextView realMoneyView;
    public TextView creditCodeText;
    public TextView regOrgText;
    public TextView openTimeText;
    public TextView startDateText;
    public TextView companyTypeText;
    public TextView administrativeText;
    public TextView annualDateText;
    public TextView oldNameText;
    public TextView industryText;
    public TextView scopeText;

    /**
     * Each of the 25 sections below has the same three fields: an icon, a count view and the
     * layout around them. They are bound from ids of the form iv_x, tv_x_count and layout_x.
     */
    public ImageView brandIcon;
    public TextView brandCountView;
    public View brandLayout;
    public ImageView patentIcon;
    public TextView patentCountView;
    public View patentLayout;
    public ImageView softwareIcon;
    public TextView softwareCountView;
    public View softwareLayout;
    public ImageView productIcon;
    public TextView productCountView;
    public View productLayout;
    public ImageView icpIcon;
    public TextView icpCountView;
    public View icpLayout;
    public ImageView wechatIcon;
    public TextView wechatCountView;
    public View wechatLayout;
    public ImageView weiboIcon;
    public TextView weiboCountView;
    public View weiboLayout;
    public ImageView appIcon;
    public TextView appCountView;
    public View appLayout;
    /**
     * The sections from here on are the pledge, auction, court, credit, tax, penalty, freeze,
     * finance and licence records.
     */
    public ImageView copyrightPledgeIcon;
    public TextView copyrightPledgeCountView;
    public View copyrightPledgeLayout;
    public ImageView movablePledgeIcon;
    public TextView movablePledgeCountView;
    public View movablePledgeLayout;
    public ImageView stockPledgeIcon;
    public TextView stockPledgeCountView;
    public View stockPledgeLayout;
    public ImageView auctionIcon;
    public TextView auctionCountView;
    public View auctionLayout;
    public ImageView courtNoticeIcon;
    public TextView courtNoticeCountView;
    public View courtNoticeLayout;
    public ImageView courtOpenNoticeIcon;
    public TextView courtOpenNoticeCountView;
    public View courtOpenNoticeLayout;
    public ImageView setCaseIcon;
    public TextView setCaseCountView;
    public View setCaseLayout;
    public ImageView distrustIcon;
    public TextView distrustCountView;
    public View distrustLayout;
    public ImageView executeIcon;
    public TextView executeCountView;
    public View executeLayout;
    public ImageView limitHighPayIcon;
    public TextView limitHighPayCountView;
    public View limitHighPayLayout;
    public ImageView illegalIcon;
    public TextView illegalCountView;
    public View illegalLayout;
    public ImageView taxIllegalIcon;
    public TextView taxIllegalCountView;
    public View taxIllegalLayout;
    public ImageView operationAbnormalIcon;
    public TextView operationAbnormalCountView;
    public View operationAbnormalLayout;
    public ImageView penaltyIcon;
    public TextView penaltyCountView;
    public View penaltyLayout;
    public ImageView stockFreezeIcon;
    public TextView stockFreezeCountView;
    public View stockFreezeLayout;
    public ImageView financeIcon;
    public TextView financeCountView;
    public View financeLayout;
    public ImageView licenseIcon;
    public TextView licenseCountView;
    public View licenseLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or every lookup would return
        // null.
        setContentView(R.layout.activity_search_company_detail);
        ToastUtil.initStatusBar(this);
        context = this;
        self = this;
        // openList passes the loaded company on under these same two extra keys.
        companyName = getIntent().getStringExtra("extra_company_name");
        provinceCode = getIntent().getStringExtra("extra_province_code");
        loadingDialog = new LoadingDialog(this);

        findViewById(R.id.iv_back).setOnClickListener(new SearchCompanyCloseListener(this));
        followButton = findViewById(R.id.tv_follow);
        // Both listeners get the whole activity, so they reach companyDetail and the views through
        // its public fields.
        followButton.setOnClickListener(new CompanyAddCustomerClickListener(this));
        callButton = findViewById(R.id.tv_call);
        callButton.setOnClickListener(new CompanyCallClickListener(this));
        companyNameText = findViewById(R.id.tv_title);
        nameText = findViewById(R.id.tv_company_name);
        openStatusText = findViewById(R.id.tv_open_status);
        typeText = findViewById(R.id.tv_company_type);
        summaryText = findViewById(R.id.tv_summary);
        phoneText = findViewById(R.id.tv_phone);
        emailText = findViewById(R.id.tv_email);
        regAddressText = findViewById(R.id.tv_reg_address);
        legalPersonText = findViewById(R.id.tv_legal_person);
        taxCodeText = findViewById(R.id.tv_tax_code);
        orgNoText = findViewById(R.id.tv_org_no);
        licenseNoText = findViewById(R.id.tv_license_no);
        regMoneyView = findViewById(R.id.tv_reg_money);
        realMoneyView = findViewById(R.id.tv_real_money);
        creditCodeText = findViewById(R.id.tv_credit_code);
        regOrgText = findViewById(R.id.tv_reg_org);
        openTimeText = findViewById(R.id.tv_open_time);
        startDateText = findViewById(R.id.tv_start_date);
        companyTypeText = findViewById(R.id.tv_basic_company_type);
        administrativeText = findViewById(R.id.tv_administrative);
        annualDateText = findViewById(R.id.tv_annual_date);
        oldNameText = findViewById(R.id.tv_old_name);
        industryText = findViewById(R.id.tv_industry);
        scopeText = findViewById(R.id.tv_scope);
        // Section views are looked up in a fixed three-per-section pattern; adding a section means
        // a new triple of fields and a new triple of lookups here.
        brandIcon = findViewById(R.id.iv_brand);
        brandCountView = findViewById(R.id.tv_brand_count);
        brandLayout = findViewById(R.id.layout_brand);
        patentIcon = findViewById(R.id.iv_patent);
        patentCountView = findViewById(R.id.tv_patent_count);
        patentLayout = findViewById(R.id.layout_patent);
        softwareIcon = findViewById(R.id.iv_software);
        softwareCountView = findViewById(R.id.tv_software_count);
        softwareLayout = findViewById(R.id.layout_software);
        productIcon = findViewById(R.id.iv_product);
        productCountView = findViewById(R.id.tv_product_count);
        productLayout = findViewById(R.id.layout_product);
        icpIcon = findViewById(R.id.iv_icp);
        icpCountView = findViewById(R.id.tv_icp_count);
        icpLayout = findViewById(R.id.layout_icp);
        wechatIcon = findViewById(R.id.iv_wechat);
        wechatCountView = findViewById(R.id.tv_wechat_count);
        wechatLayout = findViewById(R.id.layout_wechat);
        weiboIcon = findViewById(R.id.iv_weibo);
        weiboCountView = findViewById(R.id.tv_weibo_count);
        weiboLayout = findViewById(R.id.layout_weibo);
        appIcon = findViewById(R.id.iv_app);
        appCountView = findViewById(R.id.tv_app_count);
        appLayout = findViewById(R.id.layout_app);
        copyrightPledgeIcon = findViewById(R.id.iv_copyright_pledge);
        copyrightPledgeCountView = findViewById(R.id.tv_copyright_pledge_count);
        copyrightPledgeLayout = findViewById(R.id.layout_copyright_pledge);
        movablePledgeIcon = findViewById(R.id.iv_movable_pledge);
        movablePledgeCountView = findViewById(R.id.tv_movable_pledge_count);
        movablePledgeLayout = findViewById(R.id.layout_movable_pledge);
        stockPledgeIcon = findViewById(R.id.iv_stock_pledge);
        stockPledgeCountView = findViewById(R.id.tv_stock_pledge_count);
        stockPledgeLayout = findViewById(R.id.layout_stock_pledge);
        auctionIcon = findViewById(R.id.iv_auction);
        auctionCountView = findViewById(R.id.tv_auction_count);
        auctionLayout = findViewById(R.id.layout_auction);
        courtNoticeIcon = findViewById(R.id.iv_court_notice);
        courtNoticeCountView = findViewById(R.id.tv_court_notice_count);
        courtNoticeLayout = findViewById(R.id.layout_court_notice);
        courtOpenNoticeIcon = findViewById(R.id.iv_court_open_notice);
        courtOpenNoticeCountView = findViewById(R.id.tv_court_open_notice_count);
        courtOpenNoticeLayout = findViewById(R.id.layout_court_open_notice);
        setCaseIcon = findViewById(R.id.iv_set_case);
        setCaseCountView = findViewById(R.id.tv_set_case_count);
        setCaseLayout = findViewById(R.id.layout_set_case);
        distrustIcon = findViewById(R.id.iv_distrust);
        distrustCountView = findViewById(R.id.tv_distrust_count);
        distrustLayout = findViewById(R.id.layout_distrust);
        executeIcon = findViewById(R.id.iv_execute);
        executeCountView = findViewById(R.id.tv_execute_count);
        executeLayout = findViewById(R.id.layout_execute);
        limitHighPayIcon = findViewById(R.id.iv_limit_high_pay);
        limitHighPayCountView = findViewById(R.id.tv_limit_high_pay_count);
        limitHighPayLayout = findViewById(R.id.layout_limit_high_pay);
        illegalIcon = findViewById(R.id.iv_illegal);
        illegalCountView = findViewById(R.id.tv_illegal_count);
        illegalLayout = findViewById(R.id.layout_illegal);
        taxIllegalIcon = findViewById(R.id.iv_tax_illegal);
        taxIllegalCountView = findViewById(R.id.tv_tax_illegal_count);
        taxIllegalLayout = findViewById(R.id.layout_tax_illegal);
        operationAbnormalIcon = findViewById(R.id.iv_operation_abnormal);
        operationAbnormalCountView = findViewById(R.id.tv_operation_abnormal_count);
        operationAbnormalLayout = findViewById(R.id.layout_operation_abnormal);
        penaltyIcon = findViewById(R.id.iv_penalty);
        penaltyCountView = findViewById(R.id.tv_penalty_count);
        penaltyLayout = findViewById(R.id.layout_penalty);
        stockFreezeIcon = findViewById(R.id.iv_stock_freeze);
        stockFreezeCountView = findViewById(R.id.tv_stock_freeze_count);
        stockFreezeLayout = findViewById(R.id.layout_stock_freeze);
        financeIcon = findViewById(R.id.iv_finance);
        financeCountView = findViewById(R.id.tv_finance_count);
        financeLayout = findViewById(R.id.layout_finance);
        licenseIcon = findViewById(R.id.iv_license);
        licenseCountView = findViewById(R.id.tv_license_count);
        licenseLayout = findViewById(R.id.layout_license);

        // The request starts last, after every view field is assigned, so its callback finds them
        // all bound. companyName and provinceCode are sent exactly as read from the intent.
        CommonHelper.newApi(loadingDialog).searchCompanyDetail(companyName, provinceCode, new CompanyDetailCallback(this));
    }

    /**
     * The number a section field holds; 0 when it is empty or not a number.
     */
    public int countOf(String count) {
        // TextUtils.isEmpty covers both null and an empty string.
        if (TextUtils.isEmpty(count)) {
            return 0;
        }
        try {
            // trim allows padded text, so " 12 " gives 12. Text such as "12条", "1.5" or
            // "3000000000" (beyond Integer.MAX_VALUE) throws and falls back to 0. A leading sign
            // is accepted, so "-3" gives -3.
            return Integer.parseInt(count.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Opens one of the company's detail lists (section names the list for CompanyChildListActivity).
     */
    public void openList(Class<?> listActivity, String section) {
        // Requires companyDetail to be loaded: its company_name and province_code are read
        // directly, so a call before the detail request answers throws a NullPointerException.
        Intent intent = new Intent(this, listActivity);
        // The name and province sent come from the loaded company, not from the extras this screen
        // was started with.
        intent.putExtra("extra_company_name", companyDetail.company_name);
        intent.putExtra("extra_province_code", companyDetail.province_code);
        intent.putExtra("extra_section", section);
        startActivity(intent);
    }
}
