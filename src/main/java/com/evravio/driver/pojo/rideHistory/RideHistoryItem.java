/*
 * Holds one ride from a ride-history list as Gson parses it: each private field is filled from the
 * JSON key in its @SerializedName, and the getters and setters pass values through unchanged. The
 * date and time arrive both as one combined string and as separate date and time strings. All of
 * them are kept as plain text, with no parsing or time zone applied, so any formatting is left to
 * the code that reads them. Missing ints stay 0, a missing amount stays 0.0 and missing strings
 * stay null.
 */
package com.evravio.driver.pojo.rideHistory;

import com.google.gson.annotations.SerializedName;

public class RideHistoryItem {
    @SerializedName("ride_id")
    private int rideId;
    @SerializedName("service_category_id")
    private int serviceCategoryId;
    @SerializedName("service_category_name")
    private String serviceCategoryName;
    @SerializedName("ride_date_time")
    private String rideDateTime;
    /**
     * A double, so an amount such as 12.5 keeps its fraction, but values carry binary
     * floating-point rounding; for example, adding 0.1 and 0.2 gives 0.30000000000000004.
     */
    @SerializedName("ride_amount")
    private double rideAmount;
    @SerializedName("service_category_icon")
    private String serviceCategoryIcon;
    @SerializedName("ride_status")
    private int rideStatus;
    @SerializedName("store_name")
    private String storeName;
    @SerializedName("ride_date")
    private String rideDate;
    @SerializedName("ride_time")
    private String rideTime;
    /**
     * An int code whose meanings are not defined in this class; 0 also results when the key is
     * absent.
     */
    @SerializedName("ride_type")
    private int rideType;

    public int getRideType() {
        return rideType;
    }

    public void setRideType(int rideType) {
        this.rideType = rideType;
    }

    public String getRideDate() {
        return rideDate;
    }

    public void setRideDate(String rideDate) {
        this.rideDate = rideDate;
    }

    public String getRideTime() {
        return rideTime;
    }

    public void setRideTime(String rideTime) {
        this.rideTime = rideTime;
    }

    public void setRideId(int rideId){
        this.rideId = rideId;
    }

    public int getRideId(){
        return rideId;
    }

    public void setServiceCategoryId(int serviceCategoryId){
        this.serviceCategoryId = serviceCategoryId;
    }

    public int getServiceCategoryId(){
        return serviceCategoryId;
    }

    public void setServiceCategoryName(String serviceCategoryName){
        this.serviceCategoryName = serviceCategoryName;
    }

    public String getServiceCategoryName(){
        return serviceCategoryName;
    }

    public void setRideDateTime(String rideDateTime){
        this.rideDateTime = rideDateTime;
    }

    public String getRideDateTime(){
        return rideDateTime;
    }

    public void setRideAmount(double rideAmount){
        this.rideAmount = rideAmount;
    }

    public double getRideAmount(){
        return rideAmount;
    }

    public void setServiceCategoryIcon(String serviceCategoryIcon){
        this.serviceCategoryIcon = serviceCategoryIcon;
    }

    public String getServiceCategoryIcon(){
        return serviceCategoryIcon;
    }

    public void setRideStatus(int rideStatus){
        this.rideStatus = rideStatus;
    }

    public int getRideStatus(){
        return rideStatus;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * Prints key = 'value' pairs. The amount uses the default text form of a double, so 12.5
     * prints as 12.5 and 12 prints as 12.0.
     */
    @Override
    public String toString(){
        return
                "RideHistoryItem{" +
                        "ride_id = '" + rideId + '\'' +
                        ",service_category_id = '" + serviceCategoryId + '\'' +
                        ",service_category_name = '" + serviceCategoryName + '\'' +
                        ",ride_date_time = '" + rideDateTime + '\'' +
                        ",ride_amount = '" + rideAmount + '\'' +
                        ",service_category_icon = '" + serviceCategoryIcon + '\'' +
                        ",ride_status = '" + rideStatus + '\'' +
                        ",store_name = '" + storeName + '\'' +
                        "}";
    }
}
