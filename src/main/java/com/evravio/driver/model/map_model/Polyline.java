package com.evravio.driver.model.map_model;

import com.google.gson.annotations.SerializedName;

/**
 * A step's path as an encoded polyline string (PolyUtil.decode turns it into points). Not the
 * map's Polyline: RideActivity never names this class, so the two do not clash.
 */
public class Polyline {

    @SerializedName("points")
    private String points;

    public String getPoints() {
        return points;
    }
}
