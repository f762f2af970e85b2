package com.evravio.driver.util;

import com.google.android.gms.maps.model.LatLng;

/**
 * Computes the point a given fraction of the way from one position to another; MarkerAnimation
 * moves a marker along these points.
 */
public interface LatLngInterpolator {

    /**
     * The point at fraction (0 gives a, 1 gives b) of the way from a to b.
     */
    LatLng interpolate(float fraction, LatLng a, LatLng b);

    /**
     * Interpolates along the great circle through the two points (spherical linear
     * interpolation), so the marker follows the shortest path over the earth.
     */
    class Spherical implements LatLngInterpolator {

        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {
            double fromLat = Math.toRadians(a.latitude);
            double fromLng = Math.toRadians(a.longitude);
            double toLat = Math.toRadians(b.latitude);
            double toLng = Math.toRadians(b.longitude);
            double cosFromLat = Math.cos(fromLat);
            double cosToLat = Math.cos(toLat);

            // The angle between the two points, seen from the earth's centre (haversine).
            double sinHalfLat = Math.sin((toLat - fromLat) / 2);
            double sinHalfLng = Math.sin((toLng - fromLng) / 2);
            double angle = 2 * Math.asin(Math.sqrt(sinHalfLat * sinHalfLat
                    + cosFromLat * cosToLat * sinHalfLng * sinHalfLng));
            double sinAngle = Math.sin(angle);
            // The same or opposite points: no single great circle, so move in a straight line.
            if (sinAngle < 1E-6) {
                return new LatLng(a.latitude + fraction * (b.latitude - a.latitude),
                        a.longitude + fraction * (b.longitude - a.longitude));
            }

            double weightA = Math.sin((1 - fraction) * angle) / sinAngle;
            double weightB = Math.sin(fraction * angle) / sinAngle;

            // The weighted sum of the two points as unit vectors, back to latitude and longitude.
            double x = weightA * cosFromLat * Math.cos(fromLng) + weightB * cosToLat * Math.cos(toLng);
            double y = weightA * cosFromLat * Math.sin(fromLng) + weightB * cosToLat * Math.sin(toLng);
            double z = weightA * Math.sin(fromLat) + weightB * Math.sin(toLat);

            double lat = Math.atan2(z, Math.sqrt(x * x + y * y));
            double lng = Math.atan2(y, x);
            return new LatLng(Math.toDegrees(lat), Math.toDegrees(lng));
        }
    }
}
