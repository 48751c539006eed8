/*
 * A three-level area tree: province, then City entries in list, then County entries in each city's
 * list. Every level has an adcode, a name and an isSelect flag. County also keeps its parent's
 * cityCode and cityName.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;
import java.util.List;

/**
 * 省市区
 */
public class ProvinceGaodeDO  implements Serializable {
    public String adcode;
    public boolean isSelect;
    public String name;
    public List<City> list;

    public static class City implements Serializable{
        public String adcode;
        public String cityCode;
        public String name;
        public List<County> list;
        public boolean isSelect;
}

 public static class County implements Serializable{
        public String adcode;
        public String cityCode;
        public String cityName;
        public String name;
        public boolean isSelect;
     }
}
