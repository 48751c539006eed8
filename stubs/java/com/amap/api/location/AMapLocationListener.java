/*
 * Stand-in for AMap's location listener (com.amap.api.location.AMapLocationListener); the AMap SDK
 * is not served. It hears each fix AMapLocationClient delivers.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
