package com.solradex.tuoke.api;

import java.io.Serializable;

/**
 * Flat company profile. Nearly every attribute, including money and dates, is a String, so callers
 * must parse before comparing or summing.
 */
public class CompanyDO implements Serializable {
    public int id;       //ID
    public int province_code;    //省份,编码
    public String province;  //省份
    public String company_name;  //公司名
    public String company_name_old;  //曾用名
    public String license_no;    //注册证书
    public String legal_person;  //法人
    public String open_status;   //经营状态:
    public String create_time;
    public String end_date; //营业结束期限
    public String industry; //所属行业
    public String moveable_pledge;   //动产抵押
    public String org_no;    //组织机构代码
    /**
     * real_money and reg_money carry their units separately in real_money_unit and reg_money_unit,
     * so read both to get an amount.
     */
    public String real_money;    //实缴资金
    public String real_money_unit;
    public String reg_address;   //公司地址
    public String reg_money_unit;
    public String scrope;    //营业范围
    public String set_case_info; //备案失信信息
    public String start_date;    //公司成立时间
    public String wechat;    //微信公众号
    public String weibo; //微博
    public String website;   //公司官网
    public String software_copyright;    //软件著作权
    public String product_copyright; //产品著作权
    public String open_time;  //公司上市时间
    public String investor;  //投资方
    public String finance;   //融资所处阶段
    public String telephone; //电话号
    public String limit_high_pay;    //限制高消费
    public String distrust_person;   //失信被执行人
    public String copyright_pledge;  //股权质押冻结、冻结、质押
    public String court_notice;  //法院公告
    public String court_open_notice; //开庭公告
    public String execute_person;    //被执行人
    public String tax_code;  //税号
    public String administrative;    //行政处罚
    public String icp;   //网站备案
    public String annual_date;   //年报
    public String operation_abnormal;    //经营异常
    public String planephone;
    public String penalty;   //处罚事项
    public String patent;    //专利
    public String illegal;   //企业违法
    public String stock_freeze;  //股权冻结
    public String stock_pledge;  //股权出质
    public String change_record; //工商信息变更
    public String auction;   //拍卖公示
    public String brand; //注册商标
    public String brand_project; //项目商标
    public String app;   //公司APP
    public String email; //电子邮件
    public String company_type;  //公司类型
    public String license;   //许可证
    public String reg_org;   //登记机关
    public String reg_money; //注册资本
    public String socal_credit_code; //社会信用码
    public String tax_illegal;   //纳税违法
    /**
     * isSelect starts false on each new instance.
     */
    public boolean isSelect = false;
}
