/*
 * Carries a short JSON reply with a driver id, a message, a message code and a status, each bound
 * to its key through @SerializedName. Gson fills it on parse, and absent keys leave ints at 0 and
 * the message null.
 */
package com.evravio.driver.pojo.forgotPassReq;

import com.google.gson.annotations.SerializedName;

public class ForgotPassReqPojo{

	/**
	 * Stays 0 when "driver_id" is missing from the reply.
	 */
	@SerializedName("driver_id")
	private int driverId;

	@SerializedName("message")
	private String message;

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("status")
	private int status;

	public int getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(int messageCode) {
		this.messageCode = messageCode;
	}

	public void setDriverId(int driverId){
		this.driverId = driverId;
	}

	public int getDriverId(){
		return driverId;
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
			"ForgotPassReqPojo{" + 
			"user_id = '" + driverId + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
