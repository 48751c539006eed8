/*
 * One place from a Gaode map search, plus an isSelect flag. hasPhone checks tel for an
 * 11-character number starting with 1.
 */
package com.solradex.tuoke.api;

import android.text.TextUtils;

import java.io.Serializable;

public class GaodeDO implements Serializable {
    //定位的
    public String location;

    //地址
    public String address;

    //区
    public String adname;

    //市
    public String cityname;

    //高德上的id
    public String id;

    //名称
    public String name;

    //省
    public String pname;

    //高德的id
    public String poiid;

    //电话
    public String tel;

    public String status;

    //高德分类的类型
    public String type;

    public String urls;

    public boolean isSelect;

    /**
     * Splits tel on semicolons and returns true if any piece starts with 1 and has exactly 11
     * characters. For example, 010-1234;12345678901 matches on its second piece. A null or empty
     * tel gives false.
     */
    public boolean hasPhone() {
        boolean hasPhone = false;
        if (!TextUtils.isEmpty(tel)) {
            String[] tList = tel.split(";");
            for (String t : tList) {
                if (!TextUtils.isEmpty(t)) {
                    if (t.startsWith("1") && t.length() == 11) {
                        hasPhone = true;
                    }
                }
            }
        }
        return hasPhone;
    }
}
