/*
 * Stand-in for the Google Maps SDK's RoundCap: a rounded line end.
 */
package com.google.android.gms.maps.model;

/**
 * A semicircle at the end of a polyline.
 */
public final class RoundCap extends Cap {
}
