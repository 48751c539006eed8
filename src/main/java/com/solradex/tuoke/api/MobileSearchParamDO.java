/*
 * Carries the filters for a phone-number search. They cover the region by name and code, the
 * start, middle and end parts of the number, the carrier, a digit string the number must contain,
 * and a result count. Every field is a String with a getter and setter and no checking, so the
 * codes and the count are held as text.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;

/**
 * 手机号码搜索的参数实体bean
 */
public class MobileSearchParamDO implements Serializable {

    //省份名和数字码
    public String province_code;

    //手机的头号码
    public String startCode;

    //手机的中间号码
    public String midCode;

    //手机尾部号码
    public String endCode;

    //城市名
    public String city;

    //城市的数字编码
    public String city_code;

    //运营商
    public String crop;

    //手机号码是否包含某个数字
    public String mobileContains;

    //搜多多少个
    public String num;

    /**
     * province_code is a String here, while ProvinceDO holds it as an int.
     */
    public String getProvince_code() {
        return province_code;
    }

    public String getCrop() {
        return crop;
    }

    public String getEndCode() {
        return endCode;
    }

    public String getMidCode() {
        return midCode;
    }

    public String getMobileContains() {
        return mobileContains;
    }

    public void setMobileContains(String mobileContains) {
        this.mobileContains = mobileContains;
    }

    /**
     * num is text, not a number. Nothing here checks that it is numeric or within a range.
     */
    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getStartCode() {
        return startCode;
    }

    public String getCity() {
        return city;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public void setStartCode(String startCode) {
        this.startCode = startCode;
    }

    public void setCrop(String crop) {
        this.crop = crop;
    }

    public void setEndCode(String endCode) {
        this.endCode = endCode;
    }

    public void setMidCode(String midCode) {
        this.midCode = midCode;
    }
}
