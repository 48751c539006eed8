/*
 * Stand-in for AMap's navigation page callback (com.amap.api.navi.INaviInfoCallback); the AMap
 * navigation SDK is not served. It hears when the route page closes.
 */
package com.amap.api.navi;

public interface INaviInfoCallback {
    void onExitPage(int pageType);
}
