/*
 * A mutable, serializable holder for one vehicle's details: maker, model name and year, plate,
 * colour, type id, seat count, accessibility flag, service type, sub-service type, supported
 * weight and the documents it needs. Each setter stores its argument unchanged and each getter
 * returns the stored value, with no validation or conversion. Java serialization of an instance
 * succeeds only if the stored document list and its items are themselves serializable.
 */
package com.evravio.driver.model;

import com.evravio.driver.pojo.serviceTypeDocList.RequiredDocumentListItem;

import java.io.Serializable;
import java.util.List;

public class ModelManageVehicle implements Serializable {

    private String bikeRideSubServiceType;
    /**
     * Kept as a String rather than a number, so any parsing or unit handling is left to the code
     * that reads it.
     */
    private String supportWeight;

    public String getSupportWeight() {
        return supportWeight;
    }

    public void setSupportWeight(String supportWeight) {
        this.supportWeight = supportWeight;
    }

    public String getBikeRideSubServiceType() {
        return bikeRideSubServiceType;
    }

    public void setBikeRideSubServiceType(String bikeRideSubServiceType) {
        this.bikeRideSubServiceType = bikeRideSubServiceType;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * Field order has no effect in Java; like the other int fields, this reads 0 until a setter
     * runs, so 0 cannot be told apart from "never set".
     */
    private int serviceType;

    /**
     * Stored by reference, so later changes to the caller's list show through this getter.
     */
    private List<RequiredDocumentListItem> listRequiredDocument;

    public List<RequiredDocumentListItem> getListRequiredDocument() {
        return listRequiredDocument;
    }

    /**
     * Assigns the given list without copying; passing null leaves the field null.
     */
    public void setListRequiredDocument(List<RequiredDocumentListItem> listRequiredDocument) {
        this.listRequiredDocument = listRequiredDocument;
    }

    public String getManufactureName() {
        return manufactureName;
    }

    public void setManufactureName(String manufactureName) {
        this.manufactureName = manufactureName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getModelYear() {
        return modelYear;
    }

    public void setModelYear(String modelYear) {
        this.modelYear = modelYear;
    }

    public String getVehiclePlatNo() {
        return vehiclePlatNo;
    }

    public void setVehiclePlatNo(String vehiclePlatNo) {
        this.vehiclePlatNo = vehiclePlatNo;
    }

    public String getVehicleColor() {
        return vehicleColor;
    }

    public void setVehicleColor(String vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    public int getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(int vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public int getNoOfSeat() {
        return noOfSeat;
    }

    public void setNoOfSeat(int noOfSeat) {
        this.noOfSeat = noOfSeat;
    }

    public int getHandicapAccessibility() {
        return handicapAccessibility;
    }

    public void setHandicapAccessibility(int handicapAccessibility) {
        this.handicapAccessibility = handicapAccessibility;
    }

    /**
     * Plain int with no range check, so the holder accepts any value a caller passes.
     */
    private int handicapAccessibility;

    private String manufactureName;

    private String modelName;

    /**
     * A String, so a value such as "2019" is never checked as a year.
     */
    private String modelYear;

    private String vehiclePlatNo;

    private String vehicleColor;

    private int vehicleTypeId;

    private int noOfSeat;

}
