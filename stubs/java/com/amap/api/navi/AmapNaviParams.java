/*
 * Stand-in for AMap's navigation request (com.amap.api.navi.AmapNaviParams); the AMap navigation
 * SDK is not served. A null start means the user's own position.
 */
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.io.Serializable;
import java.util.List;

public class AmapNaviParams implements Serializable {

    public final Poi start;
    public final List<Poi> ways;
    public final Poi end;
    public final AmapNaviType naviType;
    public final AmapPageType pageType;

    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType naviType, AmapPageType pageType) {
        this.start = start;
        this.ways = ways;
        this.end = end;
        this.naviType = naviType;
        this.pageType = pageType;
    }
}
