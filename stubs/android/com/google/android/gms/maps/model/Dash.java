/*
 * Stand-in for the Google Maps SDK's Dash: a drawn piece of a stroke pattern.
 */
package com.google.android.gms.maps.model;

/**
 * A dash of the given length in pixels.
 */
public final class Dash extends PatternItem {

    public Dash(float length) {
        super(length);
    }
}
