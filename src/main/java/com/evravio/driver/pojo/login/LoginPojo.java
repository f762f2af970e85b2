/*
 * Carries the values of a login response in memory: Gson fills each private field from the JSON
 * key named in its @SerializedName, and the rest of the program reads them back through the
 * getters. Gson sets the fields directly by reflection, so parsing never passes through the
 * setters. A Java field can be renamed without changing which key is read, while editing an
 * annotation string does change it. A key that is missing or null leaves an int field at 0 and a
 * String field at null, so a 0 cannot be told apart from an absent value.
 */
package com.evravio.driver.pojo.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID means the JVM derives one from the shape of the
 * class. Adding, removing or retyping a field therefore makes copies written before the change
 * fail to read back with InvalidClassException. Every field is an int or a String, so the whole
 * object serializes without extra work.
 */
public class LoginPojo implements Serializable {

	/**
	 * Stored as received: nothing in this class checks message_code or status, so which values
	 * count as success is decided by the code that reads them.
	 */
	@SerializedName("message_code")
	private int messageCode;
	@SerializedName("service_category_id")
	private int serviceCategoryId;
	/**
	 * Typed as int, so Gson accepts a JSON number or numeric string here; a JSON true or false
	 * makes Gson throw during parsing instead of giving 1 or 0, and the same holds for every other
	 * int field.
	 */
	@SerializedName("driver_verified")
	private int driverVerified;
	@SerializedName("driver_id")
	private int driverId;
	@SerializedName("vehicle_type_name")
	private String vehicleTypeName;
	@SerializedName("gender")
	private int gender;
	@SerializedName("login_type")
	private String loginType;
	@SerializedName("message")
	private String message;
	@SerializedName("contact_number")
	private String contactNumber;
	/**
	 * Held exactly as the response sent it, with no trimming, prefix or expiry handling in this
	 * class.
	 */
	@SerializedName("access_token")
	private String accessToken;
	@SerializedName("profile_image")
	private String profileImage;
	@SerializedName("driver_current_status")
	private int driverCurrentStatus;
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

	public int getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(int messageCode) {
		this.messageCode = messageCode;
	}

	public int getServiceCategoryId() {
		return serviceCategoryId;
	}

	public void setServiceCategoryId(int serviceCategoryId) {
		this.serviceCategoryId = serviceCategoryId;
	}

	public int getDriverVerified() {
		return driverVerified;
	}

	public void setDriverVerified(int driverVerified) {
		this.driverVerified = driverVerified;
	}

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

	public void setProfileImage(String profileImage){
		this.profileImage = profileImage;
	}

	public String getProfileImage(){
		return profileImage;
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
	 * Joins the field values into one line in key = 'value' form for logs or debugging; a null
	 * String shows as the word null, and the access token appears in full.
	 */
	@Override
 	public String toString(){
		return 
			"LoginPojo{" + 
			"driver_id = '" + driverId + '\'' + 
			",vehicle_type_name = '" + vehicleTypeName + '\'' + 
			",service_category_id = '" + serviceCategoryId + '\'' +
			",gender = '" + gender + '\'' + 
			",login_type = '" + loginType + '\'' + 
			",message = '" + message + '\'' + 
			",contact_number = '" + contactNumber + '\'' + 
			",access_token = '" + accessToken + '\'' + 
			",profile_image = '" + profileImage + '\'' + 
			",driver_current_status = '" + driverCurrentStatus + '\'' + 
			",driver_service = '" + driverService + '\'' + 
			",vehicle_type_icon = '" + vehicleTypeIcon + '\'' + 
			",service_status = '" + serviceStatus + '\'' + 
			",drive_verified = '" + driverVerified + '\'' +
			",name = '" + name + '\'' + 
			",driver_service_id = '" + driverServiceId + '\'' + 
			",email = '" + email + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
