/*
 * Holds a driver's vehicle details parsed by Gson from JSON, together with a nested array of
 * vehicle types. Each JSON object in "vehicle_type_list" becomes one VehicleTypeListItem. The
 * selected type is held on its own in vehicleTypeId, and this class does not link that id to any
 * list entry. Scalar keys that are missing leave ints at 0 and Strings at null.
 */
package com.evravio.driver.pojo.getVehicleDetails;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetVehicleDetailsPojo{

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("vehicle_color")
	private String vehicleColor;

	@SerializedName("vehicle_type_id")
	private int vehicleTypeId;

	/**
	 * An int, so a fractional value such as 4.5 under "no_of_seat" makes Gson reject the parse.
	 */
	@SerializedName("no_of_seat")
	private int noOfSeat;

	/**
	 * Kept as an int flag code, not a boolean; Gson will not map JSON true or false into this
	 * field.
	 */
	@SerializedName("handicap_accessibility")
	private int handicapAccessibility;

	@SerializedName("manufacture_name")
	private String manufactureName;

	@SerializedName("model_name")
	private String modelName;

	/**
	 * Plate text is stored as sent, with no formatting.
	 */
	@SerializedName("vehicle_plat_no")
	private String vehiclePlatNo;

	/**
	 * Defaults to 0 when the key is absent, so a year of 0 means no year was sent.
	 */
	@SerializedName("model_year")
	private int modelYear;

	@SerializedName("message")
	private String message;

	/**
	 * A String, so a numeric JSON value is kept as its text, for example 1500 becomes "1500".
	 */
	@SerializedName("support_weight")
	private String supportWeight;

	/**
	 * Null when the key is absent and an empty list when the JSON holds [], so callers must check
	 * for null before looping.
	 */
	@SerializedName("vehicle_type_list")
	private List<VehicleTypeListItem> vehicleTypeList;

	@SerializedName("status")
	private int status;

	public int getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(int messageCode) {
		this.messageCode = messageCode;
	}

	public void setVehicleColor(String vehicleColor){
		this.vehicleColor = vehicleColor;
	}

	public String getVehicleColor(){
		return vehicleColor;
	}

	public void setVehicleTypeId(int vehicleTypeId){
		this.vehicleTypeId = vehicleTypeId;
	}

	public int getVehicleTypeId(){
		return vehicleTypeId;
	}

	public void setNoOfSeat(int noOfSeat){
		this.noOfSeat = noOfSeat;
	}

	public int getNoOfSeat(){
		return noOfSeat;
	}

	public void setHandicapAccessibility(int handicapAccessibility){
		this.handicapAccessibility = handicapAccessibility;
	}

	public int getHandicapAccessibility(){
		return handicapAccessibility;
	}

	public void setManufactureName(String manufactureName){
		this.manufactureName = manufactureName;
	}

	public String getManufactureName(){
		return manufactureName;
	}

	public void setModelName(String modelName){
		this.modelName = modelName;
	}

	public String getModelName(){
		return modelName;
	}

	public void setVehiclePlatNo(String vehiclePlatNo){
		this.vehiclePlatNo = vehiclePlatNo;
	}

	public String getVehiclePlatNo(){
		return vehiclePlatNo;
	}

	public void setModelYear(int modelYear){
		this.modelYear = modelYear;
	}

	public int getModelYear(){
		return modelYear;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setSupportWeight(String supportWeight){
		this.supportWeight = supportWeight;
	}

	public String getSupportWeight(){
		return supportWeight;
	}

	/**
	 * Stores the given list itself, not a copy, so later changes to that list are seen through the
	 * getter.
	 */
	public void setVehicleTypeList(List<VehicleTypeListItem> vehicleTypeList){
		this.vehicleTypeList = vehicleTypeList;
	}

	/**
	 * Returns the held list directly, and a caller that changes it also changes this object's
	 * data.
	 */
	public List<VehicleTypeListItem> getVehicleTypeList(){
		return vehicleTypeList;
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
			"GetVehicleDetailsPojo{" + 
			"vehicle_color = '" + vehicleColor + '\'' + 
			",vehicle_type_id = '" + vehicleTypeId + '\'' + 
			",no_of_seat = '" + noOfSeat + '\'' + 
			",handicap_accessibility = '" + handicapAccessibility + '\'' + 
			",manufacture_name = '" + manufactureName + '\'' + 
			",model_name = '" + modelName + '\'' + 
			",vehicle_plat_no = '" + vehiclePlatNo + '\'' + 
			",model_year = '" + modelYear + '\'' + 
			",message = '" + message + '\'' + 
			",support_weight = '" + supportWeight + '\'' + 
			",vehicle_type_list = '" + vehicleTypeList + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
