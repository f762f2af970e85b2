package com.evravio.driver.model.map_model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One route of a directions answer: its legs, one per stretch between two waypoints.
 */
public class RoutesItem {

    @SerializedName("legs")
    private List<LegsItem> legs;

    public List<LegsItem> getLegs() {
        return legs;
    }
}
