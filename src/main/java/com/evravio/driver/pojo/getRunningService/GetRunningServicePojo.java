/*
 * Describes a driver's current ride as parsed by Gson from JSON: a ride id, its service category
 * id and a ride status code, plus the reply's message, message_code and status. Every int defaults
 * to 0 when its key is absent.
 */
package com.evravio.driver.pojo.getRunningService;

import com.google.gson.annotations.SerializedName;

public class GetRunningServicePojo{

	@SerializedName("message")
	private String message;

	@SerializedName("message_code")
	private int messageCode;

	/**
	 * A value of 0 comes both from a missing "ride_id" key and from an explicit 0, so it alone
	 * does not show whether a ride was sent.
	 */
	@SerializedName("ride_id")
	private int rideId;

	/**
	 * Filled from "ride_service_cat_id". The getter and setter have plain names.
	 */
	@SerializedName("ride_service_cat_id")
	private int rideServiceCatId;

	/**
	 * Kept as an int code read as received; this class gives it no meaning.
	 */
	@SerializedName("ride_status")
	private int rideStatus;

	@SerializedName("status")
	private int status;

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

	public void setRideStatus(int rideStatus){
		this.rideStatus = rideStatus;
	}

	public int getRideStatus(){
		return rideStatus;
	}

	public int getRideServiceCatId() {
		return rideServiceCatId;
	}

	public void setRideServiceCatId(int rideServiceCatId) {
		this.rideServiceCatId = rideServiceCatId;
	}

	@Override
 	public String toString(){
		return 
			"GetRunningServicePojo{" + 
			"ride_id = '" + rideId + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			",ride_status = '" + rideStatus + '\'' +
			",ride_cervice_cat_id = '" + rideServiceCatId + '\'' +
			"}";
		}
}
