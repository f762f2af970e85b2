/*
 * Gson maps the answer's keys onto these private fields by their serialized names. Either list
 * stays null when its key is absent, so callers check for null before reading them.
 */
package com.evravio.driver.pojo.serviceTypeDocList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson target for the get-service-type-document-list response: the outcome, the vehicle types
 * of the service and the documents it requires.
 */
public class ServiceTypeDocListPojo {

    @SerializedName("status")
    private int status;

    @SerializedName("message_code")
    private int messageCode;

    @SerializedName("message")
    private String message;

    @SerializedName("vehicle_type_list")
    private List<VehicleTypeListItem> vehicleTypeList;

    /**
     * Its items are Serializable and carry a transient docUri that Gson skips, so every item of a
     * fresh answer has a null docUri until one is set.
     */
    @SerializedName("required_document_list")
    private List<RequiredDocumentListItem> requiredDocumentList;

    public int getStatus() {
        return status;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public String getMessage() {
        return message;
    }

    public List<VehicleTypeListItem> getVehicleTypeList() {
        return vehicleTypeList;
    }

    public List<RequiredDocumentListItem> getRequiredDocumentList() {
        return requiredDocumentList;
    }
}
