/*
 * Stand-in for the Google Maps SDK's Marker: a marker on the stand-in map that keeps its position,
 * rotation and image; nothing is drawn.
 */
package com.google.android.gms.maps.model;

/**
 * A marker placed on the map by GoogleMap.addMarker.
 */
public final class Marker {
    private LatLng position;
    private float rotation;
    private final BitmapDescriptor icon;

    /**
     * Made by the map from the options it is given.
     */
    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    /**
     * Moves the marker.
     */
    public void setPosition(LatLng position) {
        this.position = position;
    }

    /**
     * The marker's rotation in degrees, clockwise.
     */
    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    /**
     * The image the marker shows (what the host reads).
     */
    public BitmapDescriptor getIcon() {
        return icon;
    }
}
