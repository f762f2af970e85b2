/*
 * Data holder that Gson fills from a JSON object keyed driver_current_status, message_code,
 * message and status. The @SerializedName strings, not the Java field names, decide which key goes
 * into which field, and any key missing from the reply leaves its field at 0 or null.
 */
package com.evravio.driver.pojo.updateCurrentLocation;

import com.google.gson.annotations.SerializedName;

public class UpdtaeCurrentLocationPojo {

	@SerializedName("driver_current_status")
	private int driverCurrentStatus;

	@SerializedName("message_code")
	private int messageCode;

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

	@Override
 	public String toString(){
		return 
			"UpdtaeCurrentLocationPojo{" + 
			"driver_current_status = '" + driverCurrentStatus + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
