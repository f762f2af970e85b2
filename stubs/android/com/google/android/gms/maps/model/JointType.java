/*
 * Stand-in for the Google Maps SDK's JointType: how the segments of a line are joined.
 */
package com.google.android.gms.maps.model;

/**
 * The joint kinds a polyline can have.
 */
public final class JointType {
    public static final int BEVEL = 1;
    public static final int ROUND = 2;

    private JointType() {
    }
}
