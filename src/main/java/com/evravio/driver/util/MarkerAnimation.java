package com.evravio.driver.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

/**
 * Moves a map marker smoothly to a new position.
 */
public class MarkerAnimation {

    private static final long DURATION = 1000;

    /**
     * Moves the marker from where it is to finalPosition over one second (easing in and out),
     * placing it about once a frame at the point the interpolator gives.
     */
    public static void animateMarkerToGB(final Marker marker, final LatLng finalPosition,
                                         final LatLngInterpolator latLngInterpolator) {
        final LatLng startPosition = marker.getPosition();
        final Handler handler = new Handler(Looper.getMainLooper());
        final long start = SystemClock.uptimeMillis();
        final Interpolator interpolator = new AccelerateDecelerateInterpolator();

        handler.post(new Runnable() {
            @Override
            public void run() {
                float t = Math.min(1f, (float) (SystemClock.uptimeMillis() - start) / DURATION);
                if (t < 1f) {
                    float v = interpolator.getInterpolation(t);
                    marker.setPosition(latLngInterpolator.interpolate(v, startPosition, finalPosition));
                    // About 60 frames a second until the whole duration has passed.
                    handler.postDelayed(this, 16);
                } else {
                    // The last frame puts the marker exactly on the new position.
                    marker.setPosition(finalPosition);
                }
            }
        });
    }
}
