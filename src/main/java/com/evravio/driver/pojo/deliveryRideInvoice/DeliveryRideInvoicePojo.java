/*
 * Holds the parsed invoice for one delivery ride: ride id and number, date, pickup and destination
 * addresses, delivery cost, total paid and payment type, along with the status, message code and
 * message. Gson copies each JSON key into its matching field, and absent keys leave numbers at 0
 * and strings null. Nothing here links deliveryCost to totalPay; both are kept exactly as sent.
 */
package com.evravio.driver.pojo.deliveryRideInvoice;

import com.google.gson.annotations.SerializedName;

public class DeliveryRideInvoicePojo{

	@SerializedName("message_code")
	private int messageCode;

	public int getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(int messageCode) {
		this.messageCode = messageCode;
	}

	/**
	 * Two identifiers are read from separate keys: the numeric ride_id and the text ride_no.
	 */
	@SerializedName("ride_id")
	private int rideId;

	@SerializedName("total_pay")
	private double totalPay;

	/**
	 * Raw date text from the server, not parsed here.
	 */
	@SerializedName("ride_date")
	private String rideDate;

	/**
	 * Here payment_type is a String, while DeliveryOrderDetailsPojo holds it as an int. Gson
	 * therefore keeps a quoted value as it is and reads a bare JSON number as its text.
	 */
	@SerializedName("payment_type")
	private String paymentType;

	@SerializedName("delivery_cost")
	private double deliveryCost;

	@SerializedName("destination_address")
	private String destinationAddress;

	@SerializedName("pickup_address")
	private String pickupAddress;

	@SerializedName("ride_no")
	private String rideNo;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

	public void setRideId(int rideId){
		this.rideId = rideId;
	}

	public int getRideId(){
		return rideId;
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

	public void setPaymentType(String paymentType){
		this.paymentType = paymentType;
	}

	public String getPaymentType(){
		return paymentType;
	}

	public void setDeliveryCost(double deliveryCost){
		this.deliveryCost = deliveryCost;
	}

	public double getDeliveryCost(){
		return deliveryCost;
	}

	public void setDestinationAddress(String destinationAddress){
		this.destinationAddress = destinationAddress;
	}

	public String getDestinationAddress(){
		return destinationAddress;
	}

	public void setPickupAddress(String pickupAddress){
		this.pickupAddress = pickupAddress;
	}

	public String getPickupAddress(){
		return pickupAddress;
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

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		// message_code is the only field left out of this text. Doubles print with a decimal
		// point, so a delivery cost of 5 shows as '5.0'.
		return 
			"DeliveryRideInvoicePojo{" + 
			"ride_id = '" + rideId + '\'' + 
			",total_pay = '" + totalPay + '\'' + 
			",ride_date = '" + rideDate + '\'' + 
			",payment_type = '" + paymentType + '\'' + 
			",delivery_cost = '" + deliveryCost + '\'' + 
			",destination_address = '" + destinationAddress + '\'' + 
			",pickup_address = '" + pickupAddress + '\'' + 
			",ride_no = '" + rideNo + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
