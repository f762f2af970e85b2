package com.evravio.driver.model;

/**
 * One recorded point of a ride's route. DbHelper serialises a list of them with Gson, so the
 * field names are the JSON keys of route_lat_long_list: latitude and longitude.
 */
public class LatLongModel {

    private double latitude;
    private double longitude;

    public LatLongModel(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
