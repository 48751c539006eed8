/*
 * One page of map search results: count, page and pageSize, with the places held in list as
 * MapInfoDO entries.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;
import java.util.List;

/**
 * 高德地图搜索的返回结果数据
 */
public class MapInfoPageDO implements Serializable {
    public int count;
    public int page;

    //每页数量
    public int pageSize;

    public List<MapInfoDO> list;

    /**
     * One place, with every field kept as a String, including location and tel. Unlike GaodeDO, it
     * has no isSelect flag and no phone check.
     */
    public static class MapInfoDO implements Serializable {
        public String id;
        public String name;
        public String tel;
        public String type;
        //标识坐标
        public String location;
        public String address;
        public String adname;
        public String cityname;
        public String pname;
        public String urls;
        //标识来源
        public String from;

        @Override
        public String toString() {
            // Prints all eleven fields, each wrapped in quotes, so a null field appears as 'null'.
            return "MapInfoDO{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", tel='" + tel + '\'' +
                    ", type='" + type + '\'' +
                    ", location='" + location + '\'' +
                    ", address='" + address + '\'' +
                    ", adname='" + adname + '\'' +
                    ", cityname='" + cityname + '\'' +
                    ", pname='" + pname + '\'' +
                    ", urls='" + urls + '\'' +
                    ", from='" + from + '\'' +
                    '}';
        }
    }
}
