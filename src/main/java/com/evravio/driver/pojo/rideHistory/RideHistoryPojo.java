/*
 * Wraps a ride-history response: Gson fills the summary counts and revenue total, and turns the
 * ride_history JSON array into a List of RideHistoryItem by parsing each element with that class's
 * annotations. The totals are taken as sent and are not computed from the list here, so nothing
 * makes them match its size or contents.
 */
package com.evravio.driver.pojo.rideHistory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RideHistoryPojo{

	@SerializedName("message_code")
	private int messageCode;
	@SerializedName("total_ride")
	private int totalRide;
	@SerializedName("total_revenues")
	private double totalRevenues;
	@SerializedName("cancelled_ride")
	private int cancelledRide;
	/**
	 * Null, not an empty list, when the key is absent or null in the JSON; an empty array gives an
	 * empty list.
	 */
	@SerializedName("ride_history")
	private List<RideHistoryItem> rideHistory;
	@SerializedName("completed_ride")
	private int completedRide;
	@SerializedName("message")
	private String message;
	@SerializedName("status")
	private int status;

	public int getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(int messageCode) {
		this.messageCode = messageCode;
	}

	public void setTotalRide(int totalRide){
		this.totalRide = totalRide;
	}

	public int getTotalRide(){
		return totalRide;
	}

	public void setTotalRevenues(double totalRevenues){
		this.totalRevenues = totalRevenues;
	}

	public double getTotalRevenues(){
		return totalRevenues;
	}

	public void setCancelledRide(int cancelledRide){
		this.cancelledRide = cancelledRide;
	}

	public int getCancelledRide(){
		return cancelledRide;
	}

	public void setRideHistory(List<RideHistoryItem> rideHistory){
		this.rideHistory = rideHistory;
	}

	public List<RideHistoryItem> getRideHistory(){
		return rideHistory;
	}

	public void setCompletedRide(int completedRide){
		this.completedRide = completedRide;
	}

	public int getCompletedRide(){
		return completedRide;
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

	/**
	 * The list is concatenated through its own toString, which calls each item's toString in turn;
	 * a null list prints as null.
	 */
	@Override
 	public String toString(){
		return
			"RideHistoryPojo{" + 
			"total_ride = '" + totalRide + '\'' + 
			",total_revenues = '" + totalRevenues + '\'' + 
			",cancelled_ride = '" + cancelledRide + '\'' + 
			",ride_history = '" + rideHistory + '\'' + 
			",completed_ride = '" + completedRide + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
