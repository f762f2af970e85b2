/*
 * Stand-in for the Google Maps SDK's UiSettings: keeps which map controls are switched on.
 */
package com.google.android.gms.maps;

/**
 * The on-map controls of a GoogleMap.
 */
public final class UiSettings {
    private boolean myLocationButtonEnabled = true;
    private boolean compassEnabled = true;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        this.compassEnabled = enabled;
    }
}
