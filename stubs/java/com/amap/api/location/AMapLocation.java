/*
 * Stand-in for AMap's location fix (com.amap.api.location.AMapLocation); the AMap SDK is not
 * served. A platform Location with the place names the platform geocoder found for it; the names
 * stay null when none was found. AMap's city code (telephone area code) has no platform source,
 * so cityCode is only set where such a code is known.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public String province;
    public String city;
    public String cityCode;
    public String district;

    public AMapLocation(Location location) {
        super(location);
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    @Override
    public String toString() {
        return "AMapLocation{" + getLatitude() + "," + getLongitude() + " " + province + " " + city + " " + district + "}";
    }
}
