package com.solradex.tuoke.api;

import java.io.Serializable;
import java.util.List;

/**
 * Selectable filter options; each trailing comment names the FilterParamJsonDO key the list feeds.
 */
public class FilterParamsDO implements Serializable {

    public List<ProvinceDO> listCity; //city

    public List<ContactDO> listContact; // contact
    public List<CompanyTypeDO> listCompanyType; // company_type

    /**
     * The start and end lists share OpenDateDO and both feed open_date.
     */
    public List<OpenDateDO> listOpenDateStart; // open_date

    public List<OpenDateDO> listOpenDateEnd; // open_date

    public List<OpenStatusDO> listOpenStatus; // open_status
    /**
     * The RMB and dollar lists share one type, so the type alone does not tell the currency.
     */
    public List<RegMoneyDO> listRegMoneyRMB; // reg_money

    public List<RegMoneyDO> listRegMoneyDollor; // reg_money
    public List<RealMoneyDO> listRealMoneyRMB; // real_money

    public List<RealMoneyDO> listRealMoneyDollor; // real_money

    public CopyRightParentDO brand; // brand

    public CopyRightParentDO patent; // 专利patent

    public CopyRightParentDO websiteRecords; // 网站备案

    public CopyRightParentDO software_copyright; // software_copyright

    public CopyRightParentDO productionCopyright; // product_copyright

    public SocialParentDO microblog; // weibo

    public SocialParentDO wXOfficialAccounts; //wechat

    public SocialParentDO app; // app

    public SocialParentDO web; //网站


    public List<LicenseDO> licenseList; // license

    public List<FinanceDO> financeInformationList; //是否上市 finance


}
