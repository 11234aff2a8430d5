/*
 * Reads the device's last known position once into a static pair of strings, latitude then
 * longitude. It falls back to "0","0" when there is no context, when coarse-location permission is
 * not granted, or when no enabled provider has a fix.
 */
package com.lorrito.huatuan.amap;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

import com.vondear.rxtool.RxTool;

/**
 * 定位：最近一次已知的经纬度（Android的LocationManager），未知时各为"0"
 */
public class LocalUtils {

    /**
     * 0为纬度，1为经度
     */
    public static String[] latLng = location();

    /**
     * Only the static initializer calls this, so the pair reflects the moment the class was first
     * loaded and is never refreshed afterwards.
     */
    private static String[] location() {
        Context context = RxTool.getContext();
        if (context == null || ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return new String[]{"0", "0"};
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Takes the first enabled provider, in the order LocationManager lists them, that has a
        // cached fix; no new fix is requested.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null) {
                return new String[]{String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude())};
            }
        }
        return new String[]{"0", "0"};
    }
}
