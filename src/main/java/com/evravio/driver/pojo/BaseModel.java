package com.evravio.driver.pojo;

import com.google.gson.annotations.SerializedName;

/**
 * Gson target for the answers that carry only the outcome (update-country-and-currency,
 * resend-verification-link): status, message_code, message, and the driver_service text when the
 * backend sends it.
 */
public class BaseModel {

    @SerializedName("status")
    private int status;

    @SerializedName("message_code")
    private int messageCode;

    @SerializedName("message")
    private String message;

    @SerializedName("driver_service")
    private String driverService;

    public int getStatus() {
        return status;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public String getMessage() {
        return message;
    }

    public String getDriverService() {
        return driverService;
    }
}
