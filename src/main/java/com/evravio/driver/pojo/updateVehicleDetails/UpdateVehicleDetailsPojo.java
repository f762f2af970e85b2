/*
 * Data holder that Gson fills from a JSON reply about one vehicle: type id, name and icon, colour,
 * seat count, accessibility flag, maker, model, plate, model year and supported weight, plus a
 * status, message and message code. Field names and wire keys are tied only through
 * @SerializedName, and several fields are named differently from their keys. The annotation
 * strings must stay unchanged for parsing to keep working. Absent keys leave Strings null and ints
 * 0.
 */
package com.evravio.driver.pojo.updateVehicleDetails;

import com.google.gson.annotations.SerializedName;

public class UpdateVehicleDetailsPojo{

	/**
	 * Most descriptive values are Strings; Gson also reads a bare JSON number into a String field,
	 * so these accept either form from the server.
	 */
	@SerializedName("vehicle_color")
	private String vehicleColor;

	@SerializedName("vehicle_type_id")
	private String vehicleTypeId;

	@SerializedName("message_code")
	private int messageCode;

	/**
	 * noOfSeat and handicapAccessibility are ints, so they default to 0 when missing, and a
	 * non-numeric value fails the whole parse.
	 */
	@SerializedName("no_of_seat")
	private int noOfSeat;

	@SerializedName("vehicle_type_name")
	private String vehicleTypeName;

	/**
	 * The field name differs from its key; Gson matches the key string here, while the getter and
	 * setter follow the field name.
	 */
	@SerializedName("vehicle_type_icon")
	private String vehicleTypIcon;

	@SerializedName("handicap_accessibility")
	private int handicapAccessibility;

	@SerializedName("manufacture_name")
	private String manufactureName;

	@SerializedName("model_name")
	private String modelName;

	/**
	 * Gson matches the exact key vehicle_plat_no; the accessors keep the field's own name.
	 */
	@SerializedName("vehicle_plat_no")
	private String vehiclePlatNo;

	/**
	 * modelYear is a String, so callers that need a number must parse it themselves.
	 */
	@SerializedName("model_year")
	private String modelYear;

	@SerializedName("message")
	private String message;

	@SerializedName("support_weight")
	private String supportWeight;

	@SerializedName("status")
	private int status;

	public int getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(int messageCode) {
		this.messageCode = messageCode;
	}

	public String getVehicleTypeName() {
		return vehicleTypeName;
	}

	public void setVehicleTypeName(String vehicleTypeName) {
		this.vehicleTypeName = vehicleTypeName;
	}

	public String getVehicleTypIcon() {
		return vehicleTypIcon;
	}

	public void setVehicleTypIcon(String vehicleTypIcon) {
		this.vehicleTypIcon = vehicleTypIcon;
	}

	public void setVehicleColor(String vehicleColor){
		this.vehicleColor = vehicleColor;
	}

	public String getVehicleColor(){
		return vehicleColor;
	}

	public void setVehicleTypeId(String vehicleTypeId){
		this.vehicleTypeId = vehicleTypeId;
	}

	public String getVehicleTypeId(){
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

	public void setModelYear(String modelYear){
		this.modelYear = modelYear;
	}

	public String getModelYear(){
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

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		return 
			"UpdateVehicleDetailsPojo{" + 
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
			",status = '" + status + '\'' + 
			"}";
		}
}
