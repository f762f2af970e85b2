package com.evravio.driver.model.map_model;

import com.google.gson.annotations.SerializedName;

/**
 * A leg's distance as the text shown to the driver (for example "5.2 km").
 */
public class Distance {

    @SerializedName("text")
    private String text;

    public String getText() {
        return text;
    }
}
