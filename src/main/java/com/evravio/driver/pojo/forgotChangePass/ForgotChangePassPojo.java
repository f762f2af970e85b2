/*
 * Holds the fields of a JSON response about a driver account, mapped with Gson so that each
 * snake_case key fills the private field whose @SerializedName names it. Gson sets the fields by
 * reflection when it parses, and callers read them through the getters. The setters let code build
 * or change an instance by hand. Keys missing from the response leave int fields at 0 and String
 * fields at null, so a 0 can mean either a real zero or an absent key. toString prints all
 * nineteen fields.
 */
package com.evravio.driver.pojo.forgotChangePass;

import com.google.gson.annotations.SerializedName;

public class ForgotChangePassPojo{

	/**
	 * Filled from "driver_id"; a response without that key leaves this at 0, so it cannot be told
	 * apart from an id of 0.
	 */
	@SerializedName("driver_id")
	private int driverId;

	/**
	 * Every String field here is null when its key is absent, so callers must check for null
	 * before using the text.
	 */
	@SerializedName("vehicle_type_name")
	private String vehicleTypeName;

	/**
	 * Kept as a plain int code. A non-numeric string under "gender" makes Gson fail the whole
	 * parse, not just this field.
	 */
	@SerializedName("gender")
	private int gender;

	@SerializedName("login_type")
	private String loginType;

	@SerializedName("message")
	private String message;

	@SerializedName("contact_number")
	private String contactNumber;

	@SerializedName("access_token")
	private String accessToken;

	@SerializedName("service_category_id")
	private int serviceCategoryId;

	@SerializedName("driver_verified")
	private int driverVerified;

	@SerializedName("profile_image")
	private String profileImage;

	/**
	 * Read separately from status; the two ints come from different keys and are not tied to each
	 * other by this class.
	 */
	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("driver_current_status")
	private int driverCurrentStatus;

	/**
	 * Gson's String mapping accepts a JSON string, and turns a number or boolean into text, but a
	 * nested object or array under "driver_service" makes parsing fail.
	 */
	@SerializedName("driver_service")
	private String driverService;

	@SerializedName("vehicle_type_icon")
	private String vehicleTypeIcon;

	@SerializedName("service_status")
	private int serviceStatus;

	@SerializedName("name")
	private String name;

	@SerializedName("driver_service_id")
	private int driverServiceId;

	@SerializedName("email")
	private String email;

	@SerializedName("status")
	private int status;

	/**
	 * Each setter only assigns, with no check, so any int or a null String is stored exactly as
	 * given.
	 */
	public void setDriverId(int driverId){
		this.driverId = driverId;
	}

	public int getDriverId(){
		return driverId;
	}

	public void setVehicleTypeName(String vehicleTypeName){
		this.vehicleTypeName = vehicleTypeName;
	}

	public String getVehicleTypeName(){
		return vehicleTypeName;
	}

	public void setGender(int gender){
		this.gender = gender;
	}

	public int getGender(){
		return gender;
	}

	public void setLoginType(String loginType){
		this.loginType = loginType;
	}

	public String getLoginType(){
		return loginType;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setContactNumber(String contactNumber){
		this.contactNumber = contactNumber;
	}

	public String getContactNumber(){
		return contactNumber;
	}

	public void setAccessToken(String accessToken){
		this.accessToken = accessToken;
	}

	public String getAccessToken(){
		return accessToken;
	}

	public void setServiceCategoryId(int serviceCategoryId){
		this.serviceCategoryId = serviceCategoryId;
	}

	public int getServiceCategoryId(){
		return serviceCategoryId;
	}

	public void setDriverVerified(int driverVerified){
		this.driverVerified = driverVerified;
	}

	public int getDriverVerified(){
		return driverVerified;
	}

	public void setProfileImage(String profileImage){
		this.profileImage = profileImage;
	}

	public String getProfileImage(){
		return profileImage;
	}

	public void setMessageCode(int messageCode){
		this.messageCode = messageCode;
	}

	public int getMessageCode(){
		return messageCode;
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

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setDriverServiceId(int driverServiceId){
		this.driverServiceId = driverServiceId;
	}

	public int getDriverServiceId(){
		return driverServiceId;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public String getEmail(){
		return email;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	/**
	 * Writes one line using the JSON key names, each value wrapped in single quotes, so a driverId
	 * of 7 appears as driver_id = '7' and a null name appears as name = 'null'.
	 */
	@Override
 	public String toString(){
		return 
			"ForgotChangePassPojo{" + 
			"driver_id = '" + driverId + '\'' + 
			",vehicle_type_name = '" + vehicleTypeName + '\'' + 
			",gender = '" + gender + '\'' + 
			",login_type = '" + loginType + '\'' + 
			",message = '" + message + '\'' + 
			",contact_number = '" + contactNumber + '\'' + 
			",access_token = '" + accessToken + '\'' + 
			",service_category_id = '" + serviceCategoryId + '\'' + 
			",driver_verified = '" + driverVerified + '\'' + 
			",profile_image = '" + profileImage + '\'' + 
			",message_code = '" + messageCode + '\'' + 
			",driver_current_status = '" + driverCurrentStatus + '\'' + 
			",driver_service = '" + driverService + '\'' + 
			",vehicle_type_icon = '" + vehicleTypeIcon + '\'' + 
			",service_status = '" + serviceStatus + '\'' + 
			",name = '" + name + '\'' + 
			",driver_service_id = '" + driverServiceId + '\'' + 
			",email = '" + email + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
