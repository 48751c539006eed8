/*
 * Carries the query for a Gaode map search: province, city, district, area code, keyword and type,
 * plus the isAutoPage and isOnlySearchPhone flags.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;

/**
 * 高德地图server传进参数
 */
public class GaodeParamDO implements Serializable {

    public String pname;
    public String cityname;
    public String adname;
    // 区域编码：城市的cityCode或区县的adcode
    public String citycode;
    public String keyword;
    //类型id
    public String type;
    //标明可以连续查询
    public boolean isAutoPage;
    //是否只查询带手机号的
    public boolean isOnlySearchPhone;

    /**
     * Accessors cover only the five text fields other than citycode. citycode and both flags are
     * read and written as public fields.
     */
    public String getAdname() {
        return adname;
    }

    public String getCityname() {
        return cityname;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getPname() {
        return pname;
    }

    public String getType() {
        return type;
    }

    public void setAdname(String adname) {
        this.adname = adname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints pname, cityname, adname, keyword, type and isOnlySearchPhone. citycode and isAutoPage
     * are left out, so logged output does not show them.
     */
    @Override
    public String toString() {
        return "GaodeParamDO{" +
                "pname='" + pname + '\'' +
                ", cityname='" + cityname + '\'' +
                ", adname='" + adname + '\'' +
                ", keyword='" + keyword + '\'' +
                ", type='" + type + '\'' +
                ", isOnlySearchPhone=" + isOnlySearchPhone +
                '}';
    }
}
