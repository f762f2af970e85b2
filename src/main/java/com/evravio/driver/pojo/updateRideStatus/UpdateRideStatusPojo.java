/*
 * Data holder that Gson fills from a JSON reply carrying a ride id, service category, ride,
 * completion and cancellation status codes, the driver's current status, and a message with its
 * code. Each field is tied to its wire key only through @SerializedName, so renaming a Java field
 * changes nothing, but editing an annotation string stops that key from being read. Keys missing
 * from the JSON leave int fields at 0 and message at null, so a 0 cannot be told apart from an
 * absent key.
 */
package com.evravio.driver.pojo.updateRideStatus;

import com.google.gson.annotations.SerializedName;

public class UpdateRideStatusPojo{

	@SerializedName("message_code")
	private int messageCode;

	/**
	 * Held as an int, so a non-numeric JSON value for this key makes Gson fail the whole parse
	 * rather than just this field.
	 */
	@SerializedName("ride_completed_status")
	private int rideCompletedStatus;

	@SerializedName("ride_cancelled_status")
	private int rideCancelledStatus;

	@SerializedName("service_category_id")
	private int serviceCategoryId;

	@SerializedName("ride_id")
	private int rideId;

	@SerializedName("driver_current_status")
	private int driverCurrentStatus;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

	@SerializedName("ride_status")
	private int rideStatus;

	public int getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(int messageCode) {
		this.messageCode = messageCode;
	}

	public int getRideCompletedStatus() {
		return rideCompletedStatus;
	}

	public void setRideCompletedStatus(int rideCompletedStatus) {
		this.rideCompletedStatus = rideCompletedStatus;
	}

	public int getRideCancelledStatus() {
		return rideCancelledStatus;
	}

	public void setRideCancelledStatus(int rideCancelledStatus) {
		this.rideCancelledStatus = rideCancelledStatus;
	}

	public void setServiceCategoryId(int serviceCategoryId){
		this.serviceCategoryId = serviceCategoryId;
	}

	public int getServiceCategoryId(){
		return serviceCategoryId;
	}

	public void setRideId(int rideId){
		this.rideId = rideId;
	}

	public int getRideId(){
		return rideId;
	}

	public void setDriverCurrentStatus(int driverCurrentStatus){
		this.driverCurrentStatus = driverCurrentStatus;
	}

	public int getDriverCurrentStatus(){
		return driverCurrentStatus;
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

	@Override
 	public String toString(){
		return 
			"UpdateRideStatusPojo{" + 
			"service_category_id = '" + serviceCategoryId + '\'' + 
			",ride_id = '" + rideId + '\'' + 
			",driver_current_status = '" + driverCurrentStatus + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			",ride_status = '" + rideStatus + '\'' + 
			"}";
		}
}
