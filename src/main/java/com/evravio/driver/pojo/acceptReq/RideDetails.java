/*
 * A Gson-mapped description of one ride: booking number, rider name, contact number and photo,
 * pickup and destination addresses and coordinates, pickup time, fare, payment type, status,
 * service category, a note and optional store details. Gson sets each field from the JSON key in
 * its SerializedName annotation; keys the reply lacks leave strings null, ints 0 and the amount
 * 0.0. No field is parsed or checked after arrival: coordinates, times and payment type stay as
 * the raw strings the JSON held. The getters and setters only store and return values, and
 * toString prints only part of the fields.
 */
package com.evravio.driver.pojo.acceptReq;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RideDetails implements Serializable {

    @SerializedName("booking_no")
    private String bookingNo;

    @SerializedName("near_by")
    private String nearBy;

    @SerializedName("note")
    private String note;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("contact_number")
    private String contactNumber;

    /**
     * An int, so a JSON ride_id outside int range, such as 3000000000, makes Gson fail while
     * parsing.
     */
    @SerializedName("ride_id")
    private int rideId;

    @SerializedName("service_category_id")
    private int serviceCategoryId;

    @SerializedName("payment_type")
    private String paymentType;

    @SerializedName("user_profile_image")
    private String userProfileImage;

    /**
     * Both coordinates arrive together in one string; any splitting into latitude and longitude
     * happens in the code that reads it.
     */
    @SerializedName("pickup_latlong")
    private String pickupLatlong;

    @SerializedName("destination_address")
    private String destinationAddress;

    /**
     * A binary double, so amounts such as 0.1 are not held exactly; toString prints the Double
     * form, so a fare of 12 shows as 12.0.
     */
    @SerializedName("total_amount")
    private double totalAmount;

    @SerializedName("destination_latlong")
    private String destinationLatlong;

    @SerializedName("pickup_address")
    private String pickupAddress;

    /**
     * Kept as the raw string from the JSON; no date format is applied or checked here.
     */
    @SerializedName("pickup_datetime")
    private String pickupDatetime;

    /**
     * Zero when ride_status is missing, so a real status coded 0 cannot be told apart from an
     * absent key.
     */
    @SerializedName("ride_status")
    private int rideStatus;

    /**
     * These three store fields stay null when the reply carries no store data.
     */
    @SerializedName("store_name")
    private String storeName;

    @SerializedName("store_banner")
    private String storeBanner;

    /**
     * The Java name differs from the JSON key, so the annotation alone links them; renaming the
     * field is fine, but changing the annotation string breaks the mapping.
     */
    @SerializedName("store_contact_number")
    private String storeContactNum;

    public String getBookingNo() {
        return bookingNo;
    }

    public void setBookingNo(String bookingNo) {
        this.bookingNo = bookingNo;
    }

    public String getNearBy() {
        return nearBy;
    }

    public void setNearBy(String nearBy) {
        this.nearBy = nearBy;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public void setRideId(int rideId) {
        this.rideId = rideId;
    }

    public int getRideId() {
        return rideId;
    }

    public void setServiceCategoryId(int serviceCategoryId) {
        this.serviceCategoryId = serviceCategoryId;
    }

    public int getServiceCategoryId() {
        return serviceCategoryId;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setUserProfileImage(String userProfileImage) {
        this.userProfileImage = userProfileImage;
    }

    public String getUserProfileImage() {
        return userProfileImage;
    }

    public void setPickupLatlong(String pickupLatlong) {
        this.pickupLatlong = pickupLatlong;
    }

    public String getPickupLatlong() {
        return pickupLatlong;
    }

    public void setDestinationAddress(String destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setDestinationLatlong(String destinationLatlong) {
        this.destinationLatlong = destinationLatlong;
    }

    public String getDestinationLatlong() {
        return destinationLatlong;
    }

    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public String getPickupAddress() {
        return pickupAddress;
    }

    public void setPickupDatetime(String pickupDatetime) {
        this.pickupDatetime = pickupDatetime;
    }

    public String getPickupDatetime() {
        return pickupDatetime;
    }

    public void setRideStatus(int rideStatus) {
        this.rideStatus = rideStatus;
    }

    public int getRideStatus() {
        return rideStatus;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreBanner() {
        return storeBanner;
    }

    public void setStoreBanner(String storeBanner) {
        this.storeBanner = storeBanner;
    }

    public String getStoreContactNum() {
        return storeContactNum;
    }

    public void setStoreContactNum(String storeContactNum) {
        this.storeContactNum = storeContactNum;
    }

    /**
     * Omits bookingNo, nearBy, note, userName and contactNumber, so those values never show in
     * this text.
     */
    @Override
    public String toString() {
        return
                "RideDetails{" +
                        "ride_id = '" + rideId + '\'' +
                        ",service_category_id = '" + serviceCategoryId + '\'' +
                        ",payment_type = '" + paymentType + '\'' +
                        ",user_profile_image = '" + userProfileImage + '\'' +
                        ",pickup_latlong = '" + pickupLatlong + '\'' +
                        ",destination_address = '" + destinationAddress + '\'' +
                        ",total_amount = '" + totalAmount + '\'' +
                        ",destination_latlong = '" + destinationLatlong + '\'' +
                        ",pickup_address = '" + pickupAddress + '\'' +
                        ",pickup_datetime = '" + pickupDatetime + '\'' +
                        ",ride_status = '" + rideStatus + '\'' +
                        ",store_name = '" + storeName + '\'' +
                        ",store_banner = '" + storeBanner + '\'' +
                        ",store_contact_num = '" + storeContactNum + '\'' +
                        "}";
    }
}
