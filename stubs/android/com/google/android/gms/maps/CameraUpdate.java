/*
 * Stand-in for the Google Maps SDK's CameraUpdate: a camera move, applied by the stand-in map to the
 * camera position it keeps.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * A camera move: to a point (with or without a new zoom) or onto a box of points.
 */
public final class CameraUpdate {
    private final LatLng target;
    private final Float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /**
     * The camera after this move from the given one. Fitting a box centres the camera on it and
     * keeps the zoom, since the stand-in map has no drawn size to fit the box into.
     */
    CameraPosition applyTo(CameraPosition from) {
        LatLng newTarget = bounds != null ? bounds.getCenter() : target;
        float newZoom = zoom != null ? zoom : from.zoom;
        return new CameraPosition(newTarget, newZoom);
    }
}
