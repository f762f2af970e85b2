/*
 * A Gson-mapped reply to a request the driver accepts, carrying the driver's current status, the
 * ride, optional courier details, a message, a status and a message code. Gson fills the fields by
 * reflection using the SerializedName keys, so the Java field names can change freely but the
 * annotation strings must match the JSON. Keys absent from the JSON leave int fields at 0 and
 * object fields null.
 */
package com.evravio.driver.pojo.acceptReq;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AcceptReqPojo implements Serializable {

    @SerializedName("driver_current_status")
    private int driverCurrentStatus;

    @SerializedName("ride_details")
    private RideDetails rideDetails;

    @SerializedName("message")
    private String message;

    /**
     * Null whenever the reply has no courier_details key, so callers must check before reading it.
     */
    @SerializedName("courier_details")
    private CourierDetails courierDetails;

    @SerializedName("status")
    private int status;

    /**
     * Read from its own key, separately from status; both default to 0 when the key is absent.
     */
    @SerializedName("message_code")
    private int messageCode;

    public int getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }

    public void setDriverCurrentStatus(int driverCurrentStatus) {
        this.driverCurrentStatus = driverCurrentStatus;
    }

    public int getDriverCurrentStatus() {
        return driverCurrentStatus;
    }

    public void setRideDetails(RideDetails rideDetails) {
        this.rideDetails = rideDetails;
    }

    public RideDetails getRideDetails() {
        return rideDetails;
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

    public CourierDetails getCourierDetails() {
        return courierDetails;
    }

    public void setCourierDetails(CourierDetails courierDetails) {
        this.courierDetails = courierDetails;
    }

    /**
     * Leaves out messageCode; the nested objects print through their own toString, and a null one
     * prints as "null".
     */
    @Override
    public String toString() {
        return
                "AcceptReqPojo{" +
                        "driver_current_status = '" + driverCurrentStatus + '\'' +
                        ",ride_details = '" + rideDetails + '\'' +
                        ",message = '" + message + '\'' +
                        ",courier_details = '" + courierDetails + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
