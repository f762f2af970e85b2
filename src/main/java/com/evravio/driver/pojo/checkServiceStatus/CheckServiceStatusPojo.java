/*
 * A Gson-mapped reply to a service status check, holding the service status, a message, a status
 * and a message code, each read from the JSON key in its annotation. Unlike its sibling reply
 * classes it does not implement Serializable, so Java serialization of an instance fails. Missing
 * keys leave the ints at 0 and the message null, and toString leaves out messageCode.
 */
package com.evravio.driver.pojo.checkServiceStatus;

import com.google.gson.annotations.SerializedName;

public class CheckServiceStatusPojo {

    /**
     * Separate from status below; both are plain ints with no range check, and both are 0 when
     * their keys are absent.
     */
    @SerializedName("service_status")
    private int serviceStatus;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private int status;

    @SerializedName("message_code")
    private int messageCode;

    public int getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return
                "CheckServiceStatusPojo{" +
                        "service_status = '" + serviceStatus + '\'' +
                        ",message = '" + message + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
