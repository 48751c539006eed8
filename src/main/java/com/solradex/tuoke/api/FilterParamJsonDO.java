package com.solradex.tuoke.api;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 筛选参数json, 总的筛选json,筛选条件完整的数据源jsonbean
 */
public class FilterParamJsonDO implements Serializable {

    //城市的json对象
    public City city;
    //公司名的json对象
    public CompanyName company_name;
    //公司经营范围的json对象
    public CompanyScope company_scope;
    //公司类型的json对象
    public CompanyType company_type;
    //公司关键词的json对象
    public CompanyKeyword company_keyword;

    //注册资本有人民币和美元,  得到一个注册资本json
    public RegMoney reg_money;

    //实缴资本也分人民币和美元 ,所以得到一个实缴资本实体
    public RealMoney real_money;

    //小程序json
    public Social app;

    //微博对象
    public Social weibo;

    //微信公众号对象
    public Social wechat;

    //网站对象
    public Social web;

    //营业状态
    public OpenStatus open_status;

    //成立时间
    public OpenDateParent open_date;
    //联系方式
    public Contact contact;

    //品牌数据json
    public CopyRight brand;

    //专利数据json
    public CopyRight patent;

    //icp备案数据json
    public CopyRight icp;

    //证书的json数据
    public License license;

    //软件著作的jsonbean数据
    public CopyRight software_copyright;

    //产品著作的jsonbean数据
    public CopyRight product_copyright;

    //判断是否已经上市的jsonbean
    public Finance finance;

    /**
     * 把一些对象置为null
     */
    public void reset() {
        // Clears 19 of the 21 filter fields. company_keyword and open_status are not assigned here
        // and keep their values. Nested objects are dropped rather than emptied.
        city = null;
        company_name = null;
        company_scope = null;
        company_type = null;
        reg_money = null;
        real_money = null;
        open_date = null;
        contact = null;
        brand = null;
        patent = null;
        icp = null;
        software_copyright = null;
        product_copyright = null;
        app = null;
        weibo = null;
        wechat = null;
        web = null;
        license = null;
        finance = null;
    }


    //品牌,专利,icp备案字段的jsonbean
    public static class CopyRight {
        /**
         * Used for brand, patent, icp, software_copyright and product_copyright. num is an
         * Integer, so it can be null, which an int field could not be.
         */
        public Integer num;
        public String desc;
        public String condition;
        public String name;
        public String value;
    }

    //城市jsonbean
    public static class City implements Serializable {
        public String city;
        public String city_code;
        /**
         * province_code is an int, while city_code and county_code are Strings, so the three codes
         * are not handled alike.
         */
        public int province_code;
        public String county_code;
        public String county;
        public String province;
    }

    //公司名称jsonbean
    public static class CompanyName {
        public List<String> list;
    }

    //公司关键词jsonbean
    public static class CompanyKeyword {
        public List<String> list;
    }

    //公司经营范围jsonbean
    public static class CompanyScope {
        public List<String> list;
    }

    //公司类型jsonbean
    public static class CompanyType {
        public List<String> list;
    }

    //注册资本jsonbean
    public static class RegMoney {
        /**
         * Either currency may be null. String concatenation in toString then shows it as null
         * instead of throwing.
         */
        public RMB rmb;
        public Dollor dollor;

        @Override
        public String toString() {
            return "RegMoney{" +
                    "rmb=" + rmb +
                    ", dollor=" + dollor +
                    '}';
        }
    }

    //实缴资本jsonbean
    public static class RealMoney {
        /**
         * Same shape as RegMoney, kept as its own class for paid-in capital.
         */
        public RMB rmb;
        public Dollor dollor;

        @Override
        public String toString() {
            return "RealMoney{" +
                    "rmb=" + rmb +
                    ", dollor=" + dollor +
                    '}';
        }
    }

    //人民币的jsonbean
    public static class RMB {
        public String desc;
        /**
         * start and end are Integer, so either can be null. value is held as text beside them.
         */
        @JSONField
        public String value;
        @JSONField
        public Integer start;
        @JSONField
        public Integer end;

        @Override
        public String toString() {
            // The printed form leaves out desc.
            return "RMB{" +
                    "value='" + value + '\'' +
                    ", start=" + start +
                    ", end=" + end +
                    '}';
        }
    }

    //美元的jsonbean
    public static class Dollor {
        public String desc;
        @JSONField
        public String value;
        @JSONField
        public Integer start;
        @JSONField
        public Integer end;

        @Override
        public String toString() {
            // Same shape as RMB, and its toString also leaves out desc.
            return "Dollor{" +
                    "value='" + value + '\'' +
                    ", start=" + start +
                    ", end=" + end +
                    '}';
        }
    }

    //联系方式
    public static class Contact {
        public List<String> list;
    }

    //营业状态
    public static class OpenStatus {
        public List<String> list;
    }

    //证书
    public static class License {
        public List<String> list;
    }

    //是否已经上市
    public static class Finance {
        public List<String> list;
    }

    //成立日期
    public static class OpenDate {
        /**
         * Unlike the money ranges, start and end here are Strings.
         */
        public String value;
        public String start;
        public String end;
    }

    public static class OpenDateParent {
        /**
         * Wraps two OpenDate objects, each with its own value, start and end.
         */
        public OpenDate start_date;
        public OpenDate end_date;
    }

    //网站,公众号，微信等的的jsonbean数据
    public static class Social {
        public String desc;
        public String condition;
        public String name;
        public Integer num;
        public String value;
    }

}
