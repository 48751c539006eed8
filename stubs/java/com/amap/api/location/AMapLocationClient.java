/*
 * Stand-in for AMap's location client (com.amap.api.location.AMapLocationClient); the AMap SDK is
 * not served. Fixes come from Android's LocationManager (GPS and network providers, the last known
 * fix first); each is named through the platform Geocoder off the main thread and handed to the
 * listener on the main thread until stopLocation.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    public final Context context;
    public final LocationManager locationManager;
    /** Names each fix (kept here so a host without a geocoder service can be given one). */
    public final Geocoder geocoder;
    public AMapLocationListener listener;
    public boolean started;
    private final Handler main = new Handler(Looper.getMainLooper());

    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        this.geocoder = new Geocoder(this.context, Locale.CHINA);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        Location last = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (locationManager.getAllProviders().contains(provider)) {
                    locationManager.requestLocationUpdates(provider, 2000L, 0f, platformListener, Looper.getMainLooper());
                    Location known = locationManager.getLastKnownLocation(provider);
                    if (known != null && (last == null || known.getTime() > last.getTime())) {
                        last = known;
                    }
                }
            } catch (SecurityException e) {
                Log.w("AMapLocationClient", "no location permission for " + provider, e);
            }
        }
        if (last != null) {
            deliver(last);
        }
    }

    public void stopLocation() {
        started = false;
        locationManager.removeUpdates(platformListener);
    }

    private void deliver(final Location location) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final AMapLocation fix = new AMapLocation(location);
                try {
                    if (Geocoder.isPresent()) {
                        List<Address> found = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        if (found != null && !found.isEmpty()) {
                            Address address = found.get(0);
                            fix.province = address.getAdminArea();
                            fix.city = address.getLocality() != null ? address.getLocality() : address.getSubAdminArea();
                            fix.district = address.getSubLocality();
                        }
                    }
                } catch (Exception e) {
                    Log.w("AMapLocationClient", "geocoder failed", e);
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (started && listener != null) {
                            listener.onLocationChanged(fix);
                        }
                    }
                });
            }
        }).start();
    }
}
