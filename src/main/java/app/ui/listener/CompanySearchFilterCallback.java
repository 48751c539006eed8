/*
 * Handles the response of the filter-options request for the company search screen. On failure it
 * closes the loading dialog, shows the message and closes the screen. On success it stores the
 * FilterParamsDO on the activity and pushes each option list into the matching filter fragment or
 * select view. Fragments with adapters get their list field set and, if the adapter exists,
 * refreshed, while the capital and date fragments only get fields assigned. Every yes/no select
 * view is filled from the first two entries of its listHave list.
 */
package app.ui.listener;

import app.common.base.util.ToastUtil;
import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.ContactDO;
import com.solradex.tuoke.api.CopyRightParentDO;
import com.solradex.tuoke.api.FilterParamsDO;
import com.solradex.tuoke.api.SocialParentDO;
import com.solradex.tuoke.ui.CompanySearchActivity;
import com.solradex.tuoke.ui.fragment.SelectCityFragment;
import com.solradex.tuoke.ui.fragment.SelectCompanyTypeFragment;
import com.solradex.tuoke.ui.fragment.SelectFinanceFragment;
import com.solradex.tuoke.ui.fragment.SelectLicenseFragment;
import com.solradex.tuoke.ui.widget.MoreSelectView;
import com.solradex.tuoke.ui.widget.SingleSelectView;

import java.util.ArrayList;
import java.util.List;

/**
 * 过滤列表加载回调
 *
 */
public class CompanySearchFilterCallback implements Api.Callback{
	
	public final CompanySearchActivity activity;

	public CompanySearchFilterCallback(CompanySearchActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFial(int code, String msg) {
		activity.loadingDialog.dismiss();
		ToastUtil.show(msg);
		// The screen is closed on any failure code, so it is never left open without filter
		// options.
		activity.finish();
	}

	@Override
	public void onSuccess(Object result) {
		// The cast assumes the request was made for FilterParamsDO; any other result type throws
		// ClassCastException here, before the loading dialog is dismissed.
		FilterParamsDO filterParamsDO = (FilterParamsDO) result;
		activity.loadingDialog.dismiss();
		// Stored first because every section after the city one reads its list back through
		// activity.filterParams rather than the local variable.
		activity.filterParams = filterParamsDO;
		// 1.地区
		SelectCityFragment cityFragment = activity.cityFragment;
		// The list is always set, but the adapter is refreshed only if it already exists. This way
		// the list is in place before the adapter is created.
		List cityList = cityFragment.cities = filterParamsDO.listCity;
		if (cityFragment.adapter != null) {
			cityFragment.adapter.setDataList(cityList);
		}
		// 2.经营状态
		SelectCompanyTypeFragment companyTypeFragment = activity.companyTypeFragment;
		// Same pattern as the city list: the field is always assigned, and the adapter is
		// refreshed only if it has been created.
		List companyTypeList = companyTypeFragment.companyTypes = activity.filterParams.listCompanyType;
		if (companyTypeFragment.adapter != null) {
			companyTypeFragment.adapter.setDataList(companyTypeList);
		}
		// 3.注册资本
		activity.regMoneyFragment.rmbList = activity.filterParams.listRegMoneyRMB;
		activity.regMoneyFragment.dollarList = activity.filterParams.listRegMoneyDollor;
		// 4.实缴资本
		activity.realMoneyFragment.rmbList = activity.filterParams.listRealMoneyRMB;
		activity.realMoneyFragment.dollarList = activity.filterParams.listRealMoneyDollor;
		// 5.开业日期
		activity.openDateFragment.startList = activity.filterParams.listOpenDateStart;
		activity.openDateFragment.endList = activity.filterParams.listOpenDateEnd;
		// 6.融资
		SelectFinanceFragment financeFragment = activity.financeFragment;
		List financeList = financeFragment.financeList = activity.filterParams.financeInformationList;
		if (financeFragment.adapter != null) {
			financeFragment.adapter.setDataList(financeList);
		}
		// 7.许可证
		SelectLicenseFragment licenseFragment = activity.licenseFragment;
		List licenseList = licenseFragment.licenseList = activity.filterParams.licenseList;
		if (licenseFragment.adapter != null) {
			licenseFragment.adapter.setDataList(licenseList);
		}
		
		// 1.联系情况
		List<MoreSelectView.SelectItem> contactItemList = new ArrayList<MoreSelectView.SelectItem>();
		// A null listContact throws NullPointerException in this loop; an empty one gives the
		// contact view an empty item list.
		for (ContactDO contactDO : activity.filterParams.listContact) {
			contactItemList.add(new MoreSelectView.SelectItem(contactDO.desc, contactDO.value));
		}
		activity.contactSelectView.setData(contactItemList);
		// 2.品牌商标
		CopyRightParentDO brandDo = activity.filterParams.brand;
		// Each yes/no view takes exactly the first two listHave entries, so every listHave used
		// here must hold at least two items or get(1) throws IndexOutOfBoundsException; extra
		// entries are ignored.
		activity.brandSelectView.setItems(
				new SingleSelectView.SingleSelectItem(brandDo.listHave.get(0).desc, brandDo.listHave.get(0).value),
				new SingleSelectView.SingleSelectItem(brandDo.listHave.get(1).desc, brandDo.listHave.get(1).value)
				);
		// 3.专有专利
		CopyRightParentDO patentDo = activity.filterParams.patent;
		activity.patentSelectView.setItems(
				new SingleSelectView.SingleSelectItem(patentDo.listHave.get(0).desc, patentDo.listHave.get(0).value),
				new SingleSelectView.SingleSelectItem(patentDo.listHave.get(1).desc, patentDo.listHave.get(1).value)
				);
		// 4.网站备案
		CopyRightParentDO websiteRecordsDO = activity.filterParams.websiteRecords;
		activity.icpSelectView.setItems(
				new SingleSelectView.SingleSelectItem(websiteRecordsDO.listHave.get(0).desc, websiteRecordsDO.listHave.get(0).value),
				new SingleSelectView.SingleSelectItem(websiteRecordsDO.listHave.get(1).desc, websiteRecordsDO.listHave.get(1).value)
				);
		// 5.软件著作
		CopyRightParentDO softwareCopyright = activity.filterParams.software_copyright;
		activity.softwareCopyrightSelectView.setItems(
				new SingleSelectView.SingleSelectItem(softwareCopyright.listHave.get(0).desc, softwareCopyright.listHave.get(0).value),
				new SingleSelectView.SingleSelectItem(softwareCopyright.listHave.get(1).desc, softwareCopyright.listHave.get(1).value)
				);
		// 6.产品著作
		CopyRightParentDO productionCopyright = activity.filterParams.productionCopyright;
		activity.productCopyrightSelectView.setItems(
				new SingleSelectView.SingleSelectItem(productionCopyright.listHave.get(0).desc, productionCopyright.listHave.get(0).value),
				new SingleSelectView.SingleSelectItem(productionCopyright.listHave.get(1).desc, productionCopyright.listHave.get(1).value)
				);
		// 7.app
		SocialParentDO app = activity.filterParams.app;
		activity.appSelectView.setItems(
				new SingleSelectView.SingleSelectItem(app.listHave.get(0).desc, app.listHave.get(0).value),
				new SingleSelectView.SingleSelectItem(app.listHave.get(1).desc, app.listHave.get(1).value)
				);
		// 8.网站
		SocialParentDO web = activity.filterParams.web;
		activity.webSelectView.setItems(
				new SingleSelectView.SingleSelectItem(web.listHave.get(0).desc, web.listHave.get(0).value),
				new SingleSelectView.SingleSelectItem(web.listHave.get(1).desc, web.listHave.get(1).value)
				);
		// 9.微博
		SocialParentDO weibo = activity.filterParams.microblog;
		activity.weiboSelectView.setItems(
				new SingleSelectView.SingleSelectItem(weibo.listHave.get(0).desc, weibo.listHave.get(0).value),
				new SingleSelectView.SingleSelectItem(weibo.listHave.get(1).desc, weibo.listHave.get(1).value)
				);
		// 10.微信
		SocialParentDO wechat = activity.filterParams.wXOfficialAccounts;
		activity.wechatSelectView.setItems(
				new SingleSelectView.SingleSelectItem(wechat.listHave.get(0).desc, wechat.listHave.get(0).value),
				new SingleSelectView.SingleSelectItem(wechat.listHave.get(1).desc, wechat.listHave.get(1).value)
				);
	}

}
