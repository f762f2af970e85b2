/*
 * Stand-in for the Google Maps SDK's OnMapReadyCallback: told when the map can be used.
 */
package com.google.android.gms.maps;

/**
 * Receives the map from SupportMapFragment.getMapAsync.
 */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
