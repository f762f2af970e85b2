/*
 * Stand-in for the Google Maps SDK's BitmapDescriptorFactory: makes marker images that hold the
 * resource they come from.
 */
package com.google.android.gms.maps.model;

/**
 * Makes BitmapDescriptors.
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /**
     * A marker image from a drawable resource.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
