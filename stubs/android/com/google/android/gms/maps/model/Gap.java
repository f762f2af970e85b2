/*
 * Stand-in for the Google Maps SDK's Gap: an empty piece of a stroke pattern.
 */
package com.google.android.gms.maps.model;

/**
 * A gap of the given length in pixels.
 */
public final class Gap extends PatternItem {

    public Gap(float length) {
        super(length);
    }
}
