/*
 * Holds one JSON reply about a driver's registered service, read and written by Gson through the
 * @SerializedName key on each field. Gson sets the private fields directly by reflection, so a key
 * absent from the JSON leaves an int at 0 and a String at null. The setters and getters only copy
 * values in and out, with no checks. toString builds a one-line text labelled with the JSON key
 * names.
 */
package com.evravio.driver.pojo.serviceRegister;

import com.google.gson.annotations.SerializedName;

public class ServiceRegisterPojo{

	@SerializedName("vehicle_type_name")
	private String vehicleTypeName;

	/**
	 * driver_current_status and service_status are separate int codes that this class never
	 * interprets, and a missing key reads as 0, the same as a real zero.
	 */
	@SerializedName("driver_current_status")
	private int driverCurrentStatus;

	@SerializedName("driver_service")
	private String driverService;

	@SerializedName("vehicle_type_icon")
	private String vehicleTypeIcon;

	@SerializedName("service_status")
	private int serviceStatus;

	@SerializedName("driver_service_id")
	private int driverServiceId;

	/**
	 * message_code, message and status are parsed from the same JSON object as the service fields,
	 * so one instance carries both.
	 */
	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private int status;

	public int getMessageCode(){
		return messageCode;
	}

	public void setMessageCode(int messageCode){
		this.messageCode = messageCode;
	}

	public void setVehicleTypeName(String vehicleTypeName){
		this.vehicleTypeName = vehicleTypeName;
	}

	public String getVehicleTypeName(){
		return vehicleTypeName;
	}

	public void setDriverCurrentStatus(int driverCurrentStatus){
		this.driverCurrentStatus = driverCurrentStatus;
	}

	public int getDriverCurrentStatus(){
		return driverCurrentStatus;
	}

	public void setDriverService(String driverService){
		this.driverService = driverService;
	}

	public String getDriverService(){
		return driverService;
	}

	public void setVehicleTypeIcon(String vehicleTypeIcon){
		this.vehicleTypeIcon = vehicleTypeIcon;
	}

	public String getVehicleTypeIcon(){
		return vehicleTypeIcon;
	}

	public void setServiceStatus(int serviceStatus){
		this.serviceStatus = serviceStatus;
	}

	public int getServiceStatus(){
		return serviceStatus;
	}

	public void setDriverServiceId(int driverServiceId){
		this.driverServiceId = driverServiceId;
	}

	public int getDriverServiceId(){
		return driverServiceId;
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
	 * Each value is wrapped in single quotes after its JSON key, and a null String prints as the
	 * word null through concatenation, so unset fields never make this throw.
	 */
	@Override
 	public String toString(){
		return 
			"ServiceRegisterPojo{" + 
			"vehicle_type_name = '" + vehicleTypeName + '\'' + 
			",driver_current_status = '" + driverCurrentStatus + '\'' + 
			",driver_service = '" + driverService + '\'' + 
			",vehicle_type_icon = '" + vehicleTypeIcon + '\'' + 
			",service_status = '" + serviceStatus + '\'' + 
			",driver_service_id = '" + driverServiceId + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
