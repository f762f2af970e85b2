/*
 * Gson fills the three private fields through their serialized names. Absent keys leave status and
 * messageCode at 0 and message null.
 */
package com.evravio.driver.pojo.verifyOtp;

import com.google.gson.annotations.SerializedName;

/**
 * Gson target for the contact-verification response: status, message_code and message.
 */
public class VerifyOtpPojo {

    @SerializedName("status")
    private int status;

    @SerializedName("message_code")
    private int messageCode;

    @SerializedName("message")
    private String message;

    public int getStatus() {
        return status;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public String getMessage() {
        return message;
    }
}
