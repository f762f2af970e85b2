/*
 * Holds the result of asking the backend to resend the verification code. Gson leaves the ints at
 * 0 and message null for any key the answer lacks.
 */
package com.evravio.driver.pojo.resendOtp;

import com.google.gson.annotations.SerializedName;

/**
 * Gson target for the resend-otp-contact-verification response: status, message_code and
 * message.
 */
public class ResendOtpPojo {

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
