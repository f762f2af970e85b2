/*
 * Represents one ride invoice reply parsed by Gson: ride id and number, pickup and destination
 * addresses, the user's name, photo and rating, the fare breakdown, payment and cancellation
 * details, and a nested CourierDetails object. Gson writes the private fields directly using the
 * @SerializedName keys, so a key missing from the JSON leaves numbers at 0, Strings at null and
 * courierDetails null. The reply's own status, message_code and message travel in the same object
 * as the invoice data. No method computes or checks any amount; each getter returns what was
 * parsed or last set.
 */
package com.evravio.driver.pojo.transportRideInvoice;

import com.google.gson.annotations.SerializedName;

public class TransportRideInvoicePojo{

	@SerializedName("ride_id")
	private int rideId;

	/**
	 * min_adjustment_amount, base_fare, tax, total_pay, sub_total and ride_fare are double, so
	 * values like 0.1 are held only approximately; format them for display rather than comparing
	 * them for exact equality.
	 */
	@SerializedName("min_adjustment_amount")
	private double minAdjustmentAmount;

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("destination_address")
	private String destinationAddress;

	@SerializedName("user_name")
	private String userName;

	@SerializedName("pickup_address")
	private String pickupAddress;

	@SerializedName("base_fare")
	private double baseFare;

	@SerializedName("promocode_name")
	private String promocodeName;

	/**
	 * discount is an int, unlike the other amounts, so a fractional discount in the JSON makes
	 * Gson throw while parsing the whole invoice.
	 */
	@SerializedName("discount")
	private int discount;

	@SerializedName("tax")
	private double tax;

	@SerializedName("ride_no")
	private String rideNo;

	@SerializedName("message")
	private String message;

	@SerializedName("total_pay")
	private double totalPay;

	/**
	 * ride_date and eta_time are kept as raw Strings; no date parsing or time zone handling
	 * happens in this class.
	 */
	@SerializedName("ride_date")
	private String rideDate;

	/**
	 * payment_type, status, ride_status and user_rating are plain int codes whose meanings are not
	 * defined here; 0 can be either a real code or a key absent from the JSON.
	 */
	@SerializedName("payment_type")
	private int paymentType;

	@SerializedName("cancel_reason")
	private String cancelReason;

	@SerializedName("user_profile_image")
	private String userProfileImage;

	/**
	 * total_distance arrives as a String, so it is kept exactly as sent and must be converted
	 * before any arithmetic.
	 */
	@SerializedName("total_distance")
	private String totalDistance;

	@SerializedName("sub_total")
	private double subTotal;

	@SerializedName("eta_time")
	private String etaTime;

	@SerializedName("cancel_by")
	private String cancelBy;

	/**
	 * Null whenever courier_details is missing or JSON null, so callers must check it before
	 * reading the parcel fields.
	 */
	@SerializedName("courier_details")
	private CourierDetails courierDetails;

	@SerializedName("status")
	private int status;

	@SerializedName("ride_status")
	private int rideStatus;

	@SerializedName("user_rating")
	private int userRating;

	@SerializedName("ride_fare")
	private double rideFare;

	public int getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(int messageCode) {
		this.messageCode = messageCode;
	}

	public void setRideId(int rideId){
		this.rideId = rideId;
	}

	public int getRideId(){
		return rideId;
	}

	public void setDestinationAddress(String destinationAddress){
		this.destinationAddress = destinationAddress;
	}

	public String getDestinationAddress(){
		return destinationAddress;
	}

	public void setUserName(String userName){
		this.userName = userName;
	}

	public String getUserName(){
		return userName;
	}

	public void setPickupAddress(String pickupAddress){
		this.pickupAddress = pickupAddress;
	}

	public String getPickupAddress(){
		return pickupAddress;
	}

	public void setBaseFare(double baseFare){
		this.baseFare = baseFare;
	}

	public double getBaseFare(){
		return baseFare;
	}

	public void setDiscount(int discount){
		this.discount = discount;
	}

	public int getDiscount(){
		return discount;
	}

	public double getRideFare() {
		return rideFare;
	}

	public void setRideFare(double rideFare) {
		this.rideFare = rideFare;
	}

	public double getMinAdjustmentAmount() {
		return minAdjustmentAmount;
	}

	public void setMinAdjustmentAmount(double minAdjustmentAmount) {
		this.minAdjustmentAmount = minAdjustmentAmount;
	}

	public String getPromocodeName() {
		return promocodeName;
	}

	public void setPromocodeName(String promocodeName) {
		this.promocodeName = promocodeName;
	}

	public void setTax(double tax){
		this.tax = tax;
	}

	public double getTax(){
		return tax;
	}

	public void setRideNo(String rideNo){
		this.rideNo = rideNo;
	}

	public String getRideNo(){
		return rideNo;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setTotalPay(double totalPay){
		this.totalPay = totalPay;
	}

	public double getTotalPay(){
		return totalPay;
	}

	public void setRideDate(String rideDate){
		this.rideDate = rideDate;
	}

	public String getRideDate(){
		return rideDate;
	}

	public void setPaymentType(int paymentType){
		this.paymentType = paymentType;
	}

	public int getPaymentType(){
		return paymentType;
	}

	public void setCancelReason(String cancelReason){
		this.cancelReason = cancelReason;
	}

	public String getCancelReason(){
		return cancelReason;
	}

	public void setUserProfileImage(String userProfileImage){
		this.userProfileImage = userProfileImage;
	}

	public String getUserProfileImage(){
		return userProfileImage;
	}

	public void setTotalDistance(String totalDistance){
		this.totalDistance = totalDistance;
	}

	public String getTotalDistance(){
		return totalDistance;
	}

	public void setSubTotal(double subTotal){
		this.subTotal = subTotal;
	}

	public double getSubTotal(){
		return subTotal;
	}

	public void setEtaTime(String etaTime){
		this.etaTime = etaTime;
	}

	public String getEtaTime(){
		return etaTime;
	}

	public void setCancelBy(String cancelBy){
		this.cancelBy = cancelBy;
	}

	public String getCancelBy(){
		return cancelBy;
	}

	public void setCourierDetails(CourierDetails courierDetails){
		this.courierDetails = courierDetails;
	}

	public CourierDetails getCourierDetails(){
		return courierDetails;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	public void setRideStatus(int rideStatus){
		this.rideStatus = rideStatus;
	}

	public int getRideStatus(){
		return rideStatus;
	}

	public void setUserRating(int userRating){
		this.userRating = userRating;
	}

	public int getUserRating(){
		return userRating;
	}

	/**
	 * Labels the fields mostly with their JSON key names, and embeds courierDetails through its
	 * own toString, or the word null when it is absent.
	 */
	@Override
 	public String toString(){
		return 
			"TranportRideInvoicePojo{" +
			"ride_id = '" + rideId + '\'' + 
			",destination_address = '" + destinationAddress + '\'' + 
			",user_name = '" + userName + '\'' + 
			",pickup_address = '" + pickupAddress + '\'' + 
			",base_fare = '" + baseFare + '\'' +
			",rideFare = '" + rideFare + '\'' +
			",minAdjustmentAmount = '" + minAdjustmentAmount + '\'' +
			",promocodeName = '" + promocodeName + '\'' +
			",discount = '" + discount + '\'' + 
			",tax = '" + tax + '\'' + 
			",ride_no = '" + rideNo + '\'' + 
			",message = '" + message + '\'' + 
			",total_pay = '" + totalPay + '\'' + 
			",ride_date = '" + rideDate + '\'' + 
			",payment_type = '" + paymentType + '\'' + 
			",cancel_reason = '" + cancelReason + '\'' + 
			",user_profile_image = '" + userProfileImage + '\'' + 
			",total_distance = '" + totalDistance + '\'' + 
			",sub_total = '" + subTotal + '\'' + 
			",eta_time = '" + etaTime + '\'' + 
			",cancel_by = '" + cancelBy + '\'' + 
			",courier_details = '" + courierDetails + '\'' + 
			",status = '" + status + '\'' + 
			",ride_status = '" + rideStatus + '\'' + 
			",user_rating = '" + userRating + '\'' + 
			"}";
		}
}
