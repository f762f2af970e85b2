/*
 * Stand-in for the Google Maps SDK's LatLng (play-services-maps is not used here): a point given as
 * latitude and longitude in degrees. The fields and the (double, double) constructor have the shape
 * that the real android-maps-utils (PolyUtil.decode) is compiled against.
 */
package com.google.android.gms.maps.model;

/**
 * One geographic point: latitude and longitude in degrees, as given.
 */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    /**
     * Keeps the point given.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
