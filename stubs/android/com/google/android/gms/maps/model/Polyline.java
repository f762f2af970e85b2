/*
 * Stand-in for the Google Maps SDK's Polyline: a line on the stand-in map that keeps its points and
 * stroke; nothing is drawn.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A line placed on the map by GoogleMap.addPolyline.
 */
public final class Polyline {
    private final List<LatLng> points;
    private final List<PatternItem> pattern;
    private final List<Polyline> shownOn;
    private int color;
    private float width;
    private Cap endCap;
    private int jointType;

    /**
     * Made by the map from the options it is given; shownOn is the map's list of lines, which
     * remove() takes this line out of.
     */
    public Polyline(PolylineOptions options, List<Polyline> shownOn) {
        this.points = new ArrayList<>(options.points);
        this.pattern = options.pattern;
        this.color = options.color;
        this.width = options.width;
        this.jointType = options.jointType;
        this.shownOn = shownOn;
    }

    /**
     * Takes the line off the map.
     */
    public void remove() {
        shownOn.remove(this);
    }

    public void setEndCap(Cap endCap) {
        this.endCap = endCap;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setJointType(int jointType) {
        this.jointType = jointType;
    }

    /**
     * The line's points, in order (what the host reads).
     */
    public List<LatLng> getPoints() {
        return points;
    }

    /**
     * The stroke pattern (dashes and gaps), null for a solid line (what the host reads).
     */
    public List<PatternItem> getPattern() {
        return pattern;
    }
}
