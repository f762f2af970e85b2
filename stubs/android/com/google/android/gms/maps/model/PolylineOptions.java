/*
 * Stand-in for the Google Maps SDK's PolylineOptions: holds the points and the stroke a line is
 * added with.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The points and stroke of a polyline to be added to the map.
 */
public final class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    int color;
    float width;
    boolean geodesic;
    Cap startCap;
    int jointType;
    List<PatternItem> pattern;

    /**
     * Adds points to the end of the line, in order.
     */
    public PolylineOptions add(LatLng... points) {
        this.points.addAll(Arrays.asList(points));
        return this;
    }

    /**
     * The stroke colour (ARGB).
     */
    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    /**
     * The stroke width in pixels.
     */
    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    /**
     * Whether the segments follow the earth's great circles.
     */
    public PolylineOptions geodesic(boolean geodesic) {
        this.geodesic = geodesic;
        return this;
    }

    /**
     * The shape of the line's start.
     */
    public PolylineOptions startCap(Cap startCap) {
        this.startCap = startCap;
        return this;
    }

    /**
     * How segments are joined (a JointType value).
     */
    public PolylineOptions jointType(int jointType) {
        this.jointType = jointType;
        return this;
    }

    /**
     * The stroke pattern (dashes and gaps).
     */
    public PolylineOptions pattern(List<PatternItem> pattern) {
        this.pattern = pattern;
        return this;
    }
}
