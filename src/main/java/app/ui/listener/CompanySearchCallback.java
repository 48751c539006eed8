/*
 * Fills the company search filter screen once the filter options request returns, and closes that
 * screen if the request fails. On success the whole FilterParamsDO is stored on the activity, and
 * each filter area then gets its slice. List fragments get a list and, if their adapter exists, an
 * adapter refresh. Multi-select views get built item lists. Each yes/no single-select view gets
 * the first two entries of its listHave. All work goes through the activity's public fields, so
 * those fragments and views must already be created before the response arrives.
 */
package app.ui.listener;

import com.solradex.tuoke.api.Api;
import com.solradex.tuoke.api.ContactDO;
import com.solradex.tuoke.api.CopyRightParentDO;
import com.solradex.tuoke.api.FilterParamsDO;
import com.solradex.tuoke.api.OpenStatusDO;
import com.solradex.tuoke.api.SocialParentDO;
import com.solradex.tuoke.ui.CompanySearchNewActivity;
import com.solradex.tuoke.ui.fragment.SelectCityFragment;
import com.solradex.tuoke.ui.fragment.SelectCompanyTypeFragment;
import com.solradex.tuoke.ui.fragment.SelectFinanceFragment;
import com.solradex.tuoke.ui.fragment.SelectLicenseFragment;
import com.solradex.tuoke.ui.fragment.SelectOpenDateFragment;
import com.solradex.tuoke.ui.fragment.SelectRealMoneyFragment;
import com.solradex.tuoke.ui.fragment.SelectRegMoneyFragment;
import com.solradex.tuoke.ui.widget.MoreSelectView;
import com.solradex.tuoke.ui.widget.SingleSelectView;
import app.common.base.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索项数据回调
 */

public class CompanySearchCallback implements Api.Callback {

    /**
     * Activity whose loading dialog, fragments and select views this callback writes into; it is
     * fixed at construction.
     */
    public final CompanySearchNewActivity activity;

    public CompanySearchCallback(CompanySearchNewActivity activity) {
        this.activity = activity;
    }

    /**
     * On failure the dialog is dismissed, the server message is shown as a toast, and the activity
     * is finished, because the filter screen has no options to show without this data.
     */
    @Override
    public void onFial(int code, String msg) {
        activity.loadingDialog.dismiss();
        ToastUtil.showToast(msg);
        activity.finish();
    }

    @Override
    public void onSuccess(Object data) {
        // The cast expects the request to deliver a FilterParamsDO; any other type throws
        // ClassCastException before the dialog is dismissed.
        FilterParamsDO results = (FilterParamsDO)data;
        activity.loadingDialog.dismiss();

        // Stored first because every step below reads the options back through
        // activity.filterParams rather than through the local variable.
        activity.filterParams = results;
        SelectCityFragment selectCityFragment = activity.cityFragment;
        selectCityFragment.cities = activity.filterParams.listCity;
        // The list is kept on the fragment whether or not its adapter exists yet; the adapter is
        // only pushed the new data when it is already built.
        if (selectCityFragment.adapter != null) {
            selectCityFragment.adapter.setDataList(selectCityFragment.cities);
        }

        SelectCompanyTypeFragment selectCompanyTypeFragment = activity.companyTypeFragment;
        selectCompanyTypeFragment.companyTypes = activity.filterParams.listCompanyType;
        if (selectCompanyTypeFragment.adapter != null) {
            selectCompanyTypeFragment.adapter.setDataList(selectCompanyTypeFragment.companyTypes);
        }

        // The registered-capital, paid-in-capital and open-date fragments only receive their
        // RMB/dollar or start/end lists here; no adapter is refreshed for them.
        SelectRegMoneyFragment selectRegMoneyFragment = activity.regMoneyFragment;
        selectRegMoneyFragment.rmbList = activity.filterParams.listRegMoneyRMB;
        selectRegMoneyFragment.dollarList = activity.filterParams.listRegMoneyDollor;

        SelectRealMoneyFragment selectRealMoneyFragment = activity.realMoneyFragment;
        selectRealMoneyFragment.rmbList = activity.filterParams.listRealMoneyRMB;
        selectRealMoneyFragment.dollarList = activity.filterParams.listRealMoneyDollor;

        SelectOpenDateFragment selectOpenDateFragment = activity.openDateFragment;
        selectOpenDateFragment.startList = activity.filterParams.listOpenDateStart;
        selectOpenDateFragment.endList = activity.filterParams.listOpenDateEnd;

        SelectFinanceFragment selectFinanceFragment = activity.financeFragment;
        selectFinanceFragment.financeList = activity.filterParams.financeInformationList;
        if (selectFinanceFragment.adapter != null) {
            selectFinanceFragment.adapter.setDataList(selectFinanceFragment.financeList);
        }

        SelectLicenseFragment selectLicenseFragment = activity.licenseFragment;
        selectLicenseFragment.licenseList = activity.filterParams.licenseList;
        if (selectLicenseFragment.adapter != null) {
            selectLicenseFragment.adapter.setDataList(selectLicenseFragment.licenseList);
        }

        // Each contact option becomes a multi-select item, with its desc as the label and its
        // value as the value, in server order.
        List<MoreSelectView.SelectItem> list = new ArrayList<>();
        for (ContactDO e : activity.filterParams.listContact) {
            MoreSelectView.SelectItem selectItem = new MoreSelectView.SelectItem(e.desc, e.value);
            list.add(selectItem);
        }
        activity.contactSelectView.setData(list);

        list = new ArrayList<>();
        for (OpenStatusDO e : activity.filterParams.listOpenStatus) {
            // Open-status options carry only open_status, so the same string serves as both label
            // and value.
            MoreSelectView.SelectItem selectItem = new MoreSelectView.SelectItem(e.open_status, e.open_status);
            list.add(selectItem);
        }
        activity.openStatusSelectView.setData(list);

        // Every yes/no filter from here down takes entries 0 and 1 of listHave as its two choices;
        // a listHave with fewer than two entries throws IndexOutOfBoundsException and stops the
        // remaining views from being filled.
        CopyRightParentDO brandDO2 = activity.filterParams.brand;
        activity.brandSelectView.setItems(new SingleSelectView.SingleSelectItem(brandDO2.listHave.get(0).desc, brandDO2.listHave.get(0).value),
                new SingleSelectView.SingleSelectItem(brandDO2.listHave.get(1).desc, brandDO2.listHave.get(1).value));
        CopyRightParentDO patentDO = activity.filterParams.patent;
        activity.patentSelectView.setItems(new SingleSelectView.SingleSelectItem(patentDO.listHave.get(0).desc, patentDO.listHave.get(0).value),
                new SingleSelectView.SingleSelectItem(patentDO.listHave.get(1).desc, patentDO.listHave.get(1).value));
        CopyRightParentDO websiteRecordsDO = activity.filterParams.websiteRecords;
        activity.icpSelectView.setItems(new SingleSelectView.SingleSelectItem(websiteRecordsDO.listHave.get(0).desc, websiteRecordsDO.listHave.get(0).value),
                new SingleSelectView.SingleSelectItem(websiteRecordsDO.listHave.get(1).desc, websiteRecordsDO.listHave.get(1).value));
        CopyRightParentDO software_copyrightDO = activity.filterParams.software_copyright;
        activity.softwareCopyrightSelectView.setItems(new SingleSelectView.SingleSelectItem(software_copyrightDO.listHave.get(0).desc, software_copyrightDO.listHave.get(0).value),
                new SingleSelectView.SingleSelectItem(software_copyrightDO.listHave.get(1).desc, software_copyrightDO.listHave.get(1).value));
        CopyRightParentDO productionCopyrightDO = activity.filterParams.productionCopyright;
        activity.productCopyrightSelectView.setItems(new SingleSelectView.SingleSelectItem(productionCopyrightDO.listHave.get(0).desc, productionCopyrightDO.listHave.get(0).value),
                new SingleSelectView.SingleSelectItem(productionCopyrightDO.listHave.get(1).desc, productionCopyrightDO.listHave.get(1).value));
        SocialParentDO socialParentDO = activity.filterParams.app;
        activity.appSelectView.setItems(new SingleSelectView.SingleSelectItem(socialParentDO.listHave.get(0).desc, socialParentDO.listHave.get(0).value),
                new SingleSelectView.SingleSelectItem(socialParentDO.listHave.get(1).desc, socialParentDO.listHave.get(1).value));
        socialParentDO = activity.filterParams.web;
        activity.webSelectView.setItems(new SingleSelectView.SingleSelectItem(socialParentDO.listHave.get(0).desc, socialParentDO.listHave.get(0).value),
                new SingleSelectView.SingleSelectItem(socialParentDO.listHave.get(1).desc, socialParentDO.listHave.get(1).value));
        socialParentDO = activity.filterParams.microblog;
        activity.weiboSelectView.setItems(new SingleSelectView.SingleSelectItem(socialParentDO.listHave.get(0).desc, socialParentDO.listHave.get(0).value),
                new SingleSelectView.SingleSelectItem(socialParentDO.listHave.get(1).desc, socialParentDO.listHave.get(1).value));
        socialParentDO = activity.filterParams.wXOfficialAccounts;
        activity.wechatSelectView.setItems(new SingleSelectView.SingleSelectItem(socialParentDO.listHave.get(0).desc, socialParentDO.listHave.get(0).value),
                new SingleSelectView.SingleSelectItem(socialParentDO.listHave.get(1).desc, socialParentDO.listHave.get(1).value));
    }
}
