/*
 * Fills the SearchCompanyDetailActivity screen from the result of a company-detail API call. A
 * failure dismisses the loading dialog, shows the error text and closes the activity. A null
 * result also closes it, after the dialog is dismissed. On success the result is stored on the
 * activity, the header, contact and basic-info text views are filled and a summary sentence is
 * built. Then one indicator row per intellectual-property and risk category is switched on or off
 * from its record count, and rows with records get a click listener that holds the activity.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solradex.tuoke.R;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.CompanyDetailDO;
import com.solradex.tuoke.ui.SearchCompanyDetailActivity;

import app.base.helper.util.AccountUtils;
import app.common.base.util.LogUtils;
import app.common.base.util.ToastUtil;

public class CompanyDetailCallback implements Api.Callback {
    public final SearchCompanyDetailActivity activity;

    public CompanyDetailCallback(SearchCompanyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFial(int code, String error) {
        this.activity.loadingDialog.dismiss();
        ToastUtil.show(error);
        // The screen closes on any failure; the code argument is not read.
        this.activity.finish();
    }

    @Override
    public void onSuccess(Object data) {
        // data must be a CompanyDetailDO.CompanySaletraceV2p or null. Any other type throws
        // ClassCastException here, before the dialog is dismissed.
        CompanyDetailDO.CompanySaletraceV2p companyDetailDO = (CompanyDetailDO.CompanySaletraceV2p) data;
        LogUtils.log("companyDetailDO:" + companyDetailDO);
        // Dismissed before the null check, so both the filled path and the null path close the
        // dialog.
        this.activity.loadingDialog.dismiss();

        // Stored before the null check, so a null result also replaces any earlier detail on the
        // activity with null.
        this.activity.companyDetail = companyDetailDO;

        if (companyDetailDO != null) {
            String companyName = companyDetailDO.company_name;

            this.activity.companyNameText.setText(companyName);
            // The header name view gets its own long-click listener, which carries the same name
            // string as the one set on nameText below.
            this.activity.companyNameText.setOnLongClickListener(new CompanyNameLongClickListener(this.activity, companyName));

            // letterText is looked up from the current layout here and kept on the activity. If
            // tv_letter is not in that layout, findViewById returns null and the setText below
            // throws.
            this.activity.letterText = (TextView) this.activity.findViewById(R.id.tv_letter);
            // Precondition: company_name must be non-null and at least one character long, or
            // substring(0, 1) throws. For the name 甲公司 the letter view shows 甲.
            String letterStr = companyName.substring(0, 1);
            this.activity.letterText.setText(letterStr);

            this.activity.nameText.setText(companyName);
            this.activity.nameText.setOnLongClickListener(new CompanyNameLongClickListenerAlt(this.activity, companyName));
            this.activity.openStatusText.setText(companyDetailDO.open_status);
            this.activity.typeText.setText(companyDetailDO.company_type);

            // Direct appends and AccountUtils.appendAll calls write to one builder in turn, so
            // moving any step reorders the sentence. Each appendAll call gets a value, the full
            // stop and the label of the next clause, and the append that follows supplies that
            // clause's value.
            StringBuilder summary = new StringBuilder();
            summary.append(companyDetailDO.company_name).append("成立于");
            AccountUtils.appendAll(summary, companyDetailDO.start_date, "。", "注册资金是");
            summary.append(companyDetailDO.reg_money);
            AccountUtils.appendAll(summary, companyDetailDO.reg_money_unit, "。", "实缴资金是");
            summary.append(companyDetailDO.real_money);
            AccountUtils.appendAll(summary, companyDetailDO.real_money_unit, "。", "经营范围是");
            // scrope ends the sentence, so a literal full stop closes it instead of another
            // appendAll call.
            summary.append(companyDetailDO.scrope).append("。");
            this.activity.summaryText.setText(summary);

            // The two numbers are joined with a semicolon: telephone A and planephone B show as
            // A;B. By Java string concatenation, a null field appears as the text null.
            String phone = companyDetailDO.telephone + ";" + companyDetailDO.planephone;
            this.activity.phoneText.setText(phone);
            // The click listener receives the joined string, not the two numbers separately.
            this.activity.phoneText.setOnClickListener(new CompanyNameClickListener(this.activity, phone));
            this.activity.emailText.setText(companyDetailDO.email);
            this.activity.regAddressText.setText(companyDetailDO.reg_address);
            this.activity.legalPersonText.setText(companyDetailDO.legal_person);
            this.activity.taxCodeText.setText(companyDetailDO.tax_code);
            this.activity.orgNoText.setText(companyDetailDO.org_no);
            this.activity.licenseNoText.setText(companyDetailDO.license_no);

            // 基本信息
            AccountUtils.appendAndSetText(new StringBuilder().append(companyDetailDO.reg_money), companyDetailDO.reg_money_unit, this.activity.regMoneyView);
            // Same shape as the registered-money line above: the amount goes into a fresh builder,
            // which is handed to AccountUtils.appendAndSetText with the unit and the target view.
            AccountUtils.appendAndSetText(new StringBuilder().append(companyDetailDO.real_money), companyDetailDO.real_money_unit, this.activity.realMoneyView);
            this.activity.creditCodeText.setText(companyDetailDO.socal_credit_code);
            this.activity.regOrgText.setText(companyDetailDO.reg_org);
            this.activity.openTimeText.setText(companyDetailDO.open_time);
            this.activity.startDateText.setText(companyDetailDO.start_date);
            this.activity.companyTypeText.setText(companyDetailDO.company_type);
            this.activity.administrativeText.setText(companyDetailDO.administrative);
            this.activity.annualDateText.setText(companyDetailDO.annual_date);
            this.activity.oldNameText.setText(companyDetailDO.company_name_old);
            this.activity.industryText.setText(companyDetailDO.industry);
            // scrope fills both the summary sentence and this scope view.
            this.activity.scopeText.setText(companyDetailDO.scrope);

            // 知识产权
            int brandCount = this.activity.countOf(companyDetailDO.brand);
            // Every row from here through stock freeze uses one pattern. The count comes from
            // activity.countOf on one field. A count above zero selects the row's _on drawable,
            // shows the count as decimal text (3 becomes "3") and sets a click listener. Zero or a
            // negative count selects the _off drawable and hides the count.
            if (brandCount > 0) {  // 商标
                this.activity.brandIcon.setImageResource(R.drawable.detail_icon_sbxx_on);
                this.activity.brandCountView.setVisibility(View.VISIBLE);
                this.activity.brandCountView.setText(String.valueOf(brandCount));
                // A listener is set only when the row has records; the else branch leaves the
                // layout's listener as it was.
                this.activity.brandLayout.setOnClickListener(new SearchCompanyDetailNoopClickB(this.activity));
            } else {
                this.activity.brandIcon.setImageResource(R.drawable.detail_icon_sbxx_off);
                // GONE rather than INVISIBLE, so the hidden count takes no space in the row's
                // layout.
                this.activity.brandCountView.setVisibility(View.GONE);
            }
            int patentCount = this.activity.countOf(companyDetailDO.patent);
            // Patent row uses the zlxx drawable pair and SearchCompanyDetailNoopClickD as its
            // click handler.
            if (patentCount > 0) {  // 专利
                this.activity.patentIcon.setImageResource(R.drawable.detail_icon_zlxx_on);
                this.activity.patentCountView.setVisibility(View.VISIBLE);
                this.activity.patentCountView.setText(String.valueOf(patentCount));
                this.activity.patentLayout.setOnClickListener(new SearchCompanyDetailNoopClickD(this.activity));
            } else {
                this.activity.patentIcon.setImageResource(R.drawable.detail_icon_zlxx_off);
                this.activity.patentCountView.setVisibility(View.GONE);
            }
            int copyrightCount = this.activity.countOf(companyDetailDO.software_copyright);
            if (copyrightCount > 0) {  // 软件著作权
                this.activity.softwareIcon.setImageResource(R.drawable.detail_icon_rjzzq_on);
                this.activity.softwareCountView.setVisibility(View.VISIBLE);
                this.activity.softwareCountView.setText(String.valueOf(copyrightCount));
                this.activity.softwareLayout.setOnClickListener(new SoftwareCopyrightClickListener(this.activity));
            } else {
                this.activity.softwareIcon.setImageResource(R.drawable.detail_icon_rjzzq_off);
                this.activity.softwareCountView.setVisibility(View.GONE);
            }
            int copyrightCount1 = this.activity.countOf(companyDetailDO.product_copyright);
            if (copyrightCount1 > 0) {  // 作品著作权
                this.activity.productIcon.setImageResource(R.drawable.detail_icon_zpzzq_on);
                this.activity.productCountView.setVisibility(View.VISIBLE);
                this.activity.productCountView.setText(String.valueOf(copyrightCount1));
                this.activity.productLayout.setOnClickListener(new CompanyDetailNoOpClickListener(this.activity));
            } else {
                this.activity.productIcon.setImageResource(R.drawable.detail_icon_zpzzq_off);
                this.activity.productCountView.setVisibility(View.GONE);
            }
            int icpCount = this.activity.countOf(companyDetailDO.icp);
            // The website-filing row reads the icp field and uses the baxx drawable pair.
            if (icpCount > 0) {  // 网站备案
                this.activity.icpIcon.setImageResource(R.drawable.detail_icon_baxx_on);
                this.activity.icpCountView.setVisibility(View.VISIBLE);
                this.activity.icpCountView.setText(String.valueOf(icpCount));
                this.activity.icpLayout.setOnClickListener(new CompanyDetailNoOpLongClickListener(this.activity));
            } else {
                this.activity.icpIcon.setImageResource(R.drawable.detail_icon_baxx_off);
                this.activity.icpCountView.setVisibility(View.GONE);
            }
            int wechatCount = this.activity.countOf(companyDetailDO.wechat);
            // The wechat and weibo rows follow the same test with the wx and wb drawable pairs.
            if (wechatCount > 0) {  // 公众号
                this.activity.wechatIcon.setImageResource(R.drawable.detail_icon_wx_on);
                this.activity.wechatCountView.setVisibility(View.VISIBLE);
                this.activity.wechatCountView.setText(String.valueOf(wechatCount));
                this.activity.wechatLayout.setOnClickListener(new CompanyDetailNoOpClickListenerAlt(this.activity));
            } else {
                this.activity.wechatIcon.setImageResource(R.drawable.detail_icon_wx_off);
                this.activity.wechatCountView.setVisibility(View.GONE);
            }
            int weiboCount = this.activity.countOf(companyDetailDO.weibo);
            if (weiboCount > 0) {  // 微博
                this.activity.weiboIcon.setImageResource(R.drawable.detail_icon_wb_on);
                this.activity.weiboCountView.setVisibility(View.VISIBLE);
                this.activity.weiboCountView.setText(String.valueOf(weiboCount));
                this.activity.weiboLayout.setOnClickListener(new SearchCompanyDetailNoopClickA(this.activity));
            } else {
                this.activity.weiboIcon.setImageResource(R.drawable.detail_icon_wb_off);
                this.activity.weiboCountView.setVisibility(View.GONE);
            }
            int appCount = this.activity.countOf(companyDetailDO.app);  // 手机APP
            // The app row uses the app drawable pair; its handler is
            // SearchCompanyDetailNoopClickC.
            if (appCount > 0) {
                this.activity.appIcon.setImageResource(R.drawable.detail_icon_app_on);
                this.activity.appCountView.setVisibility(View.VISIBLE);
                this.activity.appCountView.setText(String.valueOf(appCount));
                this.activity.appLayout.setOnClickListener(new SearchCompanyDetailNoopClickC(this.activity));
            } else {
                this.activity.appIcon.setImageResource(R.drawable.detail_icon_app_off);
                this.activity.appCountView.setVisibility(View.GONE);
            }
            int copyrightpC = this.activity.countOf(companyDetailDO.copyright_pledge);  // 知识产权质押
            if (copyrightpC > 0) {
                this.activity.copyrightPledgeIcon.setImageResource(R.drawable.detail_icon_zscqcz_on);
                this.activity.copyrightPledgeCountView.setVisibility(View.VISIBLE);
                this.activity.copyrightPledgeCountView.setText(String.valueOf(copyrightpC));
                this.activity.copyrightPledgeLayout.setOnClickListener(new SearchCompanyDetailNoopClickE(this.activity));
            } else {
                this.activity.copyrightPledgeIcon.setImageResource(R.drawable.detail_icon_zscqcz_off);
                this.activity.copyrightPledgeCountView.setVisibility(View.GONE);
            }

            // 风险信息
            int pledgeMivalue = this.activity.countOf(companyDetailDO.moveable_pledge);  // 动产抵押
            // The field is named moveable_pledge, while the views are named movablePledge; both
            // spellings are as used by the data object and the activity.
            if (pledgeMivalue > 0) {
                this.activity.movablePledgeIcon.setImageResource(R.drawable.detail_icon_dcdy_on);
                this.activity.movablePledgeCountView.setVisibility(View.VISIBLE);
                this.activity.movablePledgeCountView.setText(String.valueOf(pledgeMivalue));
                this.activity.movablePledgeLayout.setOnClickListener(new MoveablePledgeClickListener(this.activity));
            } else {
                this.activity.movablePledgeIcon.setImageResource(R.drawable.detail_icon_dcdy_off);
                this.activity.movablePledgeCountView.setVisibility(View.GONE);
            }
            int stockPledgeValue = this.activity.countOf(companyDetailDO.stock_pledge);  // 股权出质
            // The stock-pledge row hands its clicks to StockPledgeClickListener.
            if (stockPledgeValue > 0) {
                this.activity.stockPledgeIcon.setImageResource(R.drawable.detail_icon_gqcz_on);
                this.activity.stockPledgeCountView.setVisibility(View.VISIBLE);
                this.activity.stockPledgeCountView.setText(String.valueOf(stockPledgeValue));
                this.activity.stockPledgeLayout.setOnClickListener(new StockPledgeClickListener(this.activity));
            } else {
                this.activity.stockPledgeIcon.setImageResource(R.drawable.detail_icon_gqcz_off);
                this.activity.stockPledgeCountView.setVisibility(View.GONE);
            }
            int auctionValue = this.activity.countOf(companyDetailDO.auction);  // 司法拍卖
            // Auction rows reuse the pattern with the sfpm drawable pair and
            // CompanyDetailClickListener.
            if (auctionValue > 0) {
                this.activity.auctionIcon.setImageResource(R.drawable.detail_icon_sfpm_on);
                this.activity.auctionCountView.setVisibility(View.VISIBLE);
                this.activity.auctionCountView.setText(String.valueOf(auctionValue));
                this.activity.auctionLayout.setOnClickListener(new CompanyDetailClickListener(this.activity));
            } else {
                this.activity.auctionIcon.setImageResource(R.drawable.detail_icon_sfpm_off);
                this.activity.auctionCountView.setVisibility(View.GONE);
            }
            int zogaoValue = this.activity.countOf(companyDetailDO.court_notice);  // 法院公告
            // Court notices read court_notice. The court_open_notice row below reads its own field
            // and views, but uses the same fygg drawables.
            if (zogaoValue > 0) {
                this.activity.courtNoticeIcon.setImageResource(R.drawable.detail_icon_fygg_on);
                this.activity.courtNoticeCountView.setVisibility(View.VISIBLE);
                this.activity.courtNoticeCountView.setText(String.valueOf(zogaoValue));
                this.activity.courtNoticeLayout.setOnClickListener(new SearchCompanyDetailEmptyListener(this.activity));
            } else {
                this.activity.courtNoticeIcon.setImageResource(R.drawable.detail_icon_fygg_off);
                this.activity.courtNoticeCountView.setVisibility(View.GONE);
            }
            int zogao1Value = this.activity.countOf(companyDetailDO.court_open_notice);
            // Because the drawables are shared, this row and the court-notice row look alike when
            // on and when off; only their counts and listeners differ.
            if (zogao1Value > 0) {
                this.activity.courtOpenNoticeIcon.setImageResource(R.drawable.detail_icon_fygg_on);
                this.activity.courtOpenNoticeCountView.setVisibility(View.VISIBLE);
                this.activity.courtOpenNoticeCountView.setText(String.valueOf(zogao1Value));
                this.activity.courtOpenNoticeLayout.setOnClickListener(new CompanyDetailPlaceholderClick(this.activity));
            } else {
                this.activity.courtOpenNoticeIcon.setImageResource(R.drawable.detail_icon_fygg_off);
                this.activity.courtOpenNoticeCountView.setVisibility(View.GONE);
            }
            int caseValue = this.activity.countOf(companyDetailDO.set_case_info);  // 立案信息
            // The case-filing row reads set_case_info with the laxx drawable pair.
            if (caseValue > 0) {
                this.activity.setCaseIcon.setImageResource(R.drawable.detail_icon_laxx_on);
                this.activity.setCaseCountView.setVisibility(View.VISIBLE);
                this.activity.setCaseCountView.setText(String.valueOf(caseValue));
                this.activity.setCaseLayout.setOnClickListener(new CompanyDetailEmptyClick(this.activity));
            } else {
                this.activity.setCaseIcon.setImageResource(R.drawable.detail_icon_laxx_off);
                this.activity.setCaseCountView.setVisibility(View.GONE);
            }
            int personValue = this.activity.countOf(companyDetailDO.distrust_person);  // 失信人
            // The distrust and execute rows read distrust_person and execute_person, each with its
            // own drawable pair and listener class.
            if (personValue > 0) {
                this.activity.distrustIcon.setImageResource(R.drawable.detail_icon_sxbzxr_on);
                this.activity.distrustCountView.setVisibility(View.VISIBLE);
                this.activity.distrustCountView.setText(String.valueOf(personValue));
                this.activity.distrustLayout.setOnClickListener(new DistrustPersonClickListener(this.activity));
            } else {
                this.activity.distrustIcon.setImageResource(R.drawable.detail_icon_sxbzxr_off);
                this.activity.distrustCountView.setVisibility(View.GONE);
            }
            int personValue1 = this.activity.countOf(companyDetailDO.execute_person);  // 被执行人
            if (personValue1 > 0) {
                this.activity.executeIcon.setImageResource(R.drawable.detail_icon_bzxr_on);
                this.activity.executeCountView.setVisibility(View.VISIBLE);
                this.activity.executeCountView.setText(String.valueOf(personValue1));
                this.activity.executeLayout.setOnClickListener(new ExecutePersonClickListener(this.activity));
            } else {
                this.activity.executeIcon.setImageResource(R.drawable.detail_icon_bzxr_off);
                this.activity.executeCountView.setVisibility(View.GONE);
            }
            int consumptionValue = this.activity.countOf(companyDetailDO.limit_high_pay);  // 限制高消费
            // The limit_high_pay row uses the xzgxf drawable pair.
            if (consumptionValue > 0) {
                this.activity.limitHighPayIcon.setImageResource(R.drawable.detail_icon_xzgxf_on);
                this.activity.limitHighPayCountView.setVisibility(View.VISIBLE);
                this.activity.limitHighPayCountView.setText(String.valueOf(consumptionValue));
                this.activity.limitHighPayLayout.setOnClickListener(new LimitHighPayClickListener(this.activity));
            } else {
                this.activity.limitHighPayIcon.setImageResource(R.drawable.detail_icon_xzgxf_off);
                this.activity.limitHighPayCountView.setVisibility(View.GONE);
            }
            int illegalValue = this.activity.countOf(companyDetailDO.illegal);  // 严重违法
            if (illegalValue > 0) {
                this.activity.illegalIcon.setImageResource(R.drawable.detail_icon_yzwf_on);
                this.activity.illegalCountView.setVisibility(View.VISIBLE);
                this.activity.illegalCountView.setText(String.valueOf(illegalValue));
                this.activity.illegalLayout.setOnClickListener(new IllegalClickListener(this.activity));
            } else {
                this.activity.illegalIcon.setImageResource(R.drawable.detail_icon_yzwf_off);
                this.activity.illegalCountView.setVisibility(View.GONE);
            }
            int illegalValue1 = this.activity.countOf(companyDetailDO.tax_illegal);  // 税务违法
            // The tax_illegal, operation_abnormal and penalty rows below each set a different
            // click handler class on their layout.
            if (illegalValue1 > 0) {
                this.activity.taxIllegalIcon.setImageResource(R.drawable.detail_icon_swwf_on);
                this.activity.taxIllegalCountView.setVisibility(View.VISIBLE);
                this.activity.taxIllegalCountView.setText(String.valueOf(illegalValue1));
                this.activity.taxIllegalLayout.setOnClickListener(new CompanyDetailNoopClickListenerB(this.activity));
            } else {
                this.activity.taxIllegalIcon.setImageResource(R.drawable.detail_icon_swwf_off);
                this.activity.taxIllegalCountView.setVisibility(View.GONE);
            }
            int illegalValue2 = this.activity.countOf(companyDetailDO.operation_abnormal);  // 经营异常
            if (illegalValue2 > 0) {
                this.activity.operationAbnormalIcon.setImageResource(R.drawable.detail_icon_jyyc_on);
                this.activity.operationAbnormalCountView.setVisibility(View.VISIBLE);
                this.activity.operationAbnormalCountView.setText(String.valueOf(illegalValue2));
                this.activity.operationAbnormalLayout.setOnClickListener(new CompanyDetailNoopClickListenerC(this.activity));
            } else {
                this.activity.operationAbnormalIcon.setImageResource(R.drawable.detail_icon_jyyc_off);
                this.activity.operationAbnormalCountView.setVisibility(View.GONE);
            }
            int illegalValue3 = this.activity.countOf(companyDetailDO.penalty);  // 行政处罚
            if (illegalValue3 > 0) {
                this.activity.penaltyIcon.setImageResource(R.drawable.detail_icon_xzcf_on);
                this.activity.penaltyCountView.setVisibility(View.VISIBLE);
                this.activity.penaltyCountView.setText(String.valueOf(illegalValue3));
                this.activity.penaltyLayout.setOnClickListener(new SearchCompanyNoopListener(this.activity));
            } else {
                this.activity.penaltyIcon.setImageResource(R.drawable.detail_icon_xzcf_off);
                this.activity.penaltyCountView.setVisibility(View.GONE);
            }
            int illegalValue4 = this.activity.countOf(companyDetailDO.stock_freeze);  // 股权冻结
            // Stock freeze is the last row that uses countOf alone; the finance and license rows
            // below count differently.
            if (illegalValue4 > 0) {
                this.activity.stockFreezeIcon.setImageResource(R.drawable.detail_icon_gqdj_on);
                this.activity.stockFreezeCountView.setVisibility(View.VISIBLE);
                this.activity.stockFreezeCountView.setText(String.valueOf(illegalValue4));
                this.activity.stockFreezeLayout.setOnClickListener(new StockFreezeClickListener(this.activity));
            } else {
                this.activity.stockFreezeIcon.setImageResource(R.drawable.detail_icon_gqdj_off);
                this.activity.stockFreezeCountView.setVisibility(View.GONE);
            }
            // countOf gives the first value, which is kept only when finance is null or empty.
            int financeValue = this.activity.countOf(companyDetailDO.finance);  // 融资信息
            if (!TextUtils.isEmpty(companyDetailDO.finance)) {
                // For any non-empty finance text the pipe-separated parts are counted instead,
                // replacing the countOf result. The pipe is escaped because split takes a regex.
                // "a|b|c" gives 3, and "a|b|" gives 2 because split drops trailing empty parts.
                financeValue = companyDetailDO.finance.split("\\|").length;
            }
            if (financeValue > 0) {
                this.activity.financeIcon.setImageResource(R.drawable.detail_icon_rzxx_on);
                this.activity.financeCountView.setVisibility(View.VISIBLE);
                this.activity.financeCountView.setText(String.valueOf(financeValue));
                this.activity.financeLayout.setOnClickListener(new SearchCompanyDetailNoopClickListener(this.activity));
            } else {
                this.activity.financeIcon.setImageResource(R.drawable.detail_icon_rzxx_off);
                this.activity.financeCountView.setVisibility(View.GONE);
            }
            // License does not call countOf: it starts at 0 and changes only when license text is
            // present.
            int licenseValue = 0;  // 行政许可
            if (!TextUtils.isEmpty(companyDetailDO.license)) {
                // "x|y" gives 2; null or empty text keeps the count at 0, which turns the row off.
                licenseValue = companyDetailDO.license.split("\\|").length;
            }
            if (licenseValue > 0) {
                this.activity.licenseIcon.setImageResource(R.drawable.detail_icon_xzxk_on);
                this.activity.licenseCountView.setVisibility(View.VISIBLE);
                this.activity.licenseCountView.setText(String.valueOf(licenseValue));
                // The license row hands its clicks to EmptyClickListener.
                this.activity.licenseLayout.setOnClickListener(new EmptyClickListener(this.activity));
            } else {
                this.activity.licenseIcon.setImageResource(R.drawable.detail_icon_xzxk_off);
                this.activity.licenseCountView.setVisibility(View.GONE);
            }
        } else {
            // A null result closes the screen. The dialog is already dismissed and companyDetail
            // already set to null.
            this.activity.finish();
        }
    }
}
