/*
 * Stand-in for the Google Maps SDK's SupportMapFragment: an androidx Fragment (placed in layouts as
 * <fragment android:name="com.google.android.gms.maps.SupportMapFragment" .../>) whose view is a
 * plain empty View and whose map is a GoogleMap that keeps what it is given; no map is drawn.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A fragment that holds one GoogleMap and hands it out through getMapAsync.
 */
public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    /**
     * The map area: an empty View, since nothing is drawn.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    /**
     * Hands the map to the callback on the main thread, once the current main-thread work is done.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }
}
