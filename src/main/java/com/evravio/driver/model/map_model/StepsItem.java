package com.evravio.driver.model.map_model;

import com.google.gson.annotations.SerializedName;

/**
 * One step of a leg; RideActivity draws its encoded polyline.
 */
public class StepsItem {

    @SerializedName("polyline")
    private Polyline polyline;

    public Polyline getPolyline() {
        return polyline;
    }
}
