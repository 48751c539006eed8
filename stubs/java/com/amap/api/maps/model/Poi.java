/*
 * Stand-in for AMap's place (com.amap.api.maps.model.Poi); the AMap SDK is not served.
 */
package com.amap.api.maps.model;

import java.io.Serializable;

public class Poi implements Serializable {

    public final String name;
    public final LatLng coordinate;
    public final String poiId;

    public Poi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
        this.poiId = poiId;
    }
}
