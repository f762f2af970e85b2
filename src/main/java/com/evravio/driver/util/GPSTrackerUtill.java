package com.evravio.driver.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Keeps the device's newest location fix. It listens to the GPS and network providers of
 * android.location.LocationManager (every fix, on the main looper) once a location permission is
 * granted, and falls back to the providers' last known locations until its first fix arrives.
 */
public class GPSTrackerUtill implements LocationListener {
    private static final String TAG = "===gpsTracker";
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Context context;
    private final LocationManager locationManager;
    private boolean isListening;
    private Location location;

    public GPSTrackerUtill(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        startListening();
    }

    /**
     * The newest fix, or null when there is none yet. Starts listening first when the permission
     * was granted after this tracker was made.
     */
    public Location getLocation() {
        startListening();
        if (location != null || !isListening)
            return location;
        // No fix received yet: the newest last known location of the two providers.
        for (String provider : PROVIDERS) {
            Location lastKnown = locationManager.getLastKnownLocation(provider);
            if (lastKnown != null && (location == null || lastKnown.getTime() > location.getTime()))
                location = lastKnown;
        }
        return location;
    }

    /**
     * Asks both providers (those the device has) for every fix, once, when a location permission
     * is granted.
     */
    private void startListening() {
        if (isListening || locationManager == null || !hasPermission())
            return;
        List<String> allProviders = locationManager.getAllProviders();
        for (String provider : PROVIDERS) {
            if (allProviders.contains(provider))
                locationManager.requestLocationUpdates(provider, 0, 0, this, Looper.getMainLooper());
        }
        isListening = true;
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.d(TAG, "onLocationChanged: " + location.getProvider() + " lat::" + location.getLatitude() + " long::" + location.getLongitude());
        this.location = location;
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
}
