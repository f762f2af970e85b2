package com.evravio.driver.model.map_model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The directions service's answer, as Gson maps it: its routes (RideActivity uses the first).
 */
public class MapDataModel {

    @SerializedName("routes")
    private List<RoutesItem> routes;

    public List<RoutesItem> getRoutes() {
        return routes;
    }
}
