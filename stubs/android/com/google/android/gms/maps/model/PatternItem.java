/*
 * Stand-in for the Google Maps SDK's PatternItem: one piece of a line's stroke pattern.
 */
package com.google.android.gms.maps.model;

/**
 * A piece of a stroke pattern with its length in pixels.
 */
public class PatternItem {
    final float length;

    PatternItem(float length) {
        this.length = length;
    }
}
