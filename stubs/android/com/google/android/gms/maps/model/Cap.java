/*
 * Stand-in for the Google Maps SDK's Cap: the shape of a line's end.
 */
package com.google.android.gms.maps.model;

/**
 * The shape drawn at an end of a polyline.
 */
public class Cap {
}
