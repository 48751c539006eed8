/*
 * Holds one page of an enterprise-detail sub-list: list carries that page's rows, typed by T as
 * one of the nested row classes, and totalSize the count across all pages. Each nested class is a
 * static, Serializable row type with public String fields only, so a page and its rows can be
 * serialized whole. Every date, amount and money value stays as text, with no parsing or checking
 * here.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;
import java.util.List;

/**
 * 企业详情子列表分页数据（huoyancha/search*List），及各子列表的条目
 */
public class PageCompanyChildDetailDO<T> implements Serializable {

    /**
     * Only the rows of the current page, so its size can be below totalSize. Nothing here keeps
     * the two in step.
     */
    public List<T> list;
    /**
     * Count across every page, held as long, so it can exceed the number of rows in list.
     */
    public long totalSize;

    // 手机APP
    public static class APP implements Serializable {
        public String name;
        public String category;
        public String brief;
        public String logo;
    }

    // 司法拍卖
    public static class Auction implements Serializable {
        /**
         * Both the date and the starting price stay as text, so no date or currency format is
         * enforced here.
         */
        public String title;
        public String auction_date;
        public String court;
        public String start_price;
    }

    // 商标
    public static class Brand implements Serializable {
        public String name;
        /**
         * reg_No capitalises the N, while SoftwareCopyright uses reg_no. Code reading a
         * registration number must use the field of the class at hand.
         */
        public String reg_No;
        public String global_type;
        public String apply_date;
        public String status;
    }

    // 知识产权质押
    public static class CopyrightPledge implements Serializable {
        public String name;
        public String reg_No;
        public String pledgor;
        public String pledgee;
        public String publish_date;
    }

    // 法院公告
    public static class CourtNotice implements Serializable {
        public String notice_type;
        public String party;
        public String court;
        public String publish_date;
        public String content;
    }

    // 开庭公告
    public static class CourtOpenNotice implements Serializable {
        public String case_reason;
        public String case_No;
        public String court;
        public String open_date;
        public String party;
    }

    // 失信人
    public static class DistrustPerson implements Serializable {
        public String name;
        /**
         * Camel case here, where the other case-number fields in this file are named case_No.
         */
        public String verdictCaseNumber;
        public String court;
        public String publish_date;
        public String performance;
    }

    // 被执行人
    public static class ExecutePerson implements Serializable {
        public String name;
        public String case_No;
        public String court;
        public String set_date;
        /**
         * Money as text, like amount, money and start_price in the other row classes, so sums or
         * comparisons must parse it first.
         */
        public String execute_money;
    }

    // 融资信息
    public static class Finance implements Serializable {
        public String round;
        public String money;
        public String investor;
        public String finance_date;
    }

    // 网站备案
    public static class ICP implements Serializable {
        public String web_name;
        public String domain;
        public String icp_no;
        public String check_date;
    }

    // 严重违法
    public static class Illegal implements Serializable {
        /**
         * The same reason, put_date and put_org fields as OperationAbnormal, which adds
         * remove_reason. The two classes share no common type.
         */
        public String reason;
        public String put_date;
        public String put_org;
    }

    // 行政许可
    public static class License implements Serializable {
        public String license_name;
        public String license_no;
        public String org;
        /**
         * valid_from and valid_to are separate strings, with no check that one comes before the
         * other.
         */
        public String valid_from;
        public String valid_to;
    }

    // 限制高消费
    public static class LimitHighPay implements Serializable {
        public String name;
        public String case_No;
        public String set_date;
        public String court;
    }

    // 动产抵押
    public static class MoveablePledge implements Serializable {
        public String reg_No;
        public String amount;
        public String reg_org;
        public String reg_date;
        public String status;
    }

    // 经营异常
    public static class OperationAbnormal implements Serializable {
        public String reason;
        public String put_date;
        public String put_org;
        public String remove_reason;
    }

    // 专利
    public static class Patent implements Serializable {
        public String name;
        public String apply_No;
        public String patent_No;
        public String patent_type;
        public String apply_date;
    }

    // 行政处罚
    public static class Penalty implements Serializable {
        public String decision_No;
        public String content;
        public String org;
        public String decision_date;
    }

    // 作品著作权
    public static class ProductCopyright implements Serializable {
        public String name;
        public String reg_No;
        public String category;
        public String finish_date;
        public String reg_date;
    }

    // 立案信息
    public static class SetCaseInfo implements Serializable {
        public String case_reason;
        public String case_No;
        public String court;
        public String set_date;
    }

    // 软件著作权
    public static class SoftwareCopyright implements Serializable {
        public String name;
        public String short_name;
        public String reg_no;
        public String version;
        public String reg_date;
    }

    // 股权冻结
    public static class StockFreeze implements Serializable {
        public String executed_person;
        public String amount;
        public String court;
        public String freeze_date;
    }

    // 股权出质
    public static class StockPledge implements Serializable {
        public String reg_No;
        public String pledgor;
        public String pledgee;
        public String amount;
        public String reg_date;
    }

    // 税务违法
    public static class TaxIllegal implements Serializable {
        public String case_type;
        public String content;
        public String tax_org;
        public String publish_date;
    }

    // 微信公众号
    public static class Wechat implements Serializable {
        public String name;
        public String wechat_id;
        public String brief;
        public String logo;
    }

    // 微博
    public static class Weibo implements Serializable {
        /**
         * Uses nickname and weibo_link where Wechat uses name and wechat_id, so the two account
         * row types are not interchangeable.
         */
        public String nickname;
        public String weibo_link;
        public String brief;
        public String logo;
    }
}
