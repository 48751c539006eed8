/*
 * Stand-in for AMap's navigation page kind (com.amap.api.navi.AmapPageType); the AMap navigation
 * SDK is not served. ROUTE opens the route page.
 */
package com.amap.api.navi;

public enum AmapPageType {
    ROUTE
}
