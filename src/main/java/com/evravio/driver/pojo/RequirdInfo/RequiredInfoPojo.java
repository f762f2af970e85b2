package com.evravio.driver.pojo.RequirdInfo;

import com.google.gson.annotations.SerializedName;

/**
 * Gson target for the social-required-field response: the outcome and the email and contact
 * number the backend stored for the driver.
 */
public class RequiredInfoPojo {

    @SerializedName("status")
    private int status;

    @SerializedName("message_code")
    private int messageCode;

    @SerializedName("message")
    private String message;

    @SerializedName("email")
    private String email;

    @SerializedName("contact_number")
    private String contactNumber;

    public int getStatus() {
        return status;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public String getMessage() {
        return message;
    }

    public String getEmail() {
        return email;
    }

    public String getContactNumber() {
        return contactNumber;
    }
}
