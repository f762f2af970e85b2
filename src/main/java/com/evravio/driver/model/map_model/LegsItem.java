package com.evravio.driver.model.map_model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One leg of a route: its two addresses, its distance and duration, and the steps whose
 * polylines draw it.
 */
public class LegsItem {

    @SerializedName("start_address")
    private String startAddress;

    @SerializedName("end_address")
    private String endAddress;

    @SerializedName("distance")
    private Distance distance;

    @SerializedName("duration")
    private Duration duration;

    @SerializedName("steps")
    private List<StepsItem> steps;

    public String getStartAddress() {
        return startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public Distance getDistance() {
        return distance;
    }

    public Duration getDuration() {
        return duration;
    }

    public List<StepsItem> getSteps() {
        return steps;
    }
}
