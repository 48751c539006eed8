package com.solradex.tuoke.api;

import java.io.Serializable;
import java.util.List;

/**
 * 高德地图搜索的返回结果数据
 */
public class GaodePageResultDO implements Serializable {
    public int totalSize;
    public int currentPageIndex;

    //总页数
    public int totalpage;

    public List<GaodeDO> list;

    @Override
    public String toString() {
        // Prints list.size() rather than the entries, or null when list is not set.
        return "GaodePageResultDO{" +
                "totalSize=" + totalSize +
                ", currentPageIndex=" + currentPageIndex +
                ", totalpage=" + totalpage +
                ", list=" + (list == null ? "null" : String.valueOf(list.size())) +
                '}';
    }
}
