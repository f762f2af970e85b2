package com.evravio.driver.model.map_model;

import com.google.gson.annotations.SerializedName;

/**
 * A leg's duration as the text shown to the driver (for example "12 mins").
 */
public class Duration {

    @SerializedName("text")
    private String text;

    public String getText() {
        return text;
    }
}
