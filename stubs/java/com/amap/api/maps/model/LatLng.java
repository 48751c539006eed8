/*
 * Stand-in for AMap's coordinate (com.amap.api.maps.model.LatLng); the AMap SDK is not served.
 */
package com.amap.api.maps.model;

import java.io.Serializable;

public class LatLng implements Serializable {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
