package com.zalbemex.burn.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * The phone's position: whether a location provider (GPS or network) is on, and the last position
 * one of them knows (null without the location permission or a fix).
 */
public class GPSTracker {

    private final Context mContext;
    private final LocationManager mLocationManager;

    public GPSTracker(Context context) {
        mContext = context;
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public boolean canGetLocation() {
        return mLocationManager != null && (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public Location getLocation() {
        if (!canGetLocation() || ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        Location gps = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return gps != null ? gps : mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }
}
