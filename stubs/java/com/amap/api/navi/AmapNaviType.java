/*
 * Stand-in for AMap's navigation mode (com.amap.api.navi.AmapNaviType); the AMap navigation SDK is
 * not served.
 */
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER("驾车");

    public final String label;

    AmapNaviType(String label) {
        this.label = label;
    }
}
