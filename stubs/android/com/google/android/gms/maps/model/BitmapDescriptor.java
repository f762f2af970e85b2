/*
 * Stand-in for the Google Maps SDK's BitmapDescriptor: names the image a marker shows (a drawable
 * resource id); nothing is drawn.
 */
package com.google.android.gms.maps.model;

/**
 * The image of a marker, held as the drawable resource it was made from.
 */
public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * The drawable resource id of the image (what the host reads).
     */
    public int getResourceId() {
        return resourceId;
    }
}
