/*
 * Stand-in for the Google Maps SDK's MarkerOptions: holds the values a marker is added with.
 */
package com.google.android.gms.maps.model;

/**
 * The values of a marker to be added to the map.
 */
public final class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    String title;
    float anchorU = 0.5f;
    float anchorV = 1f;

    /**
     * Where the marker stands.
     */
    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /**
     * The image the marker shows.
     */
    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /**
     * The marker's title.
     */
    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    /**
     * The point of the image (fractions of its width and height) that sits on the position.
     */
    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }
}
