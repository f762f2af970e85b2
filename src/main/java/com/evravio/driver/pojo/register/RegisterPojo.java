/*
 * Carries the values of a registration response: Gson reads each JSON key named in an
 * @SerializedName into the matching private field by reflection, and callers read the values
 * through the getters. Most keys are the same as in the login response, but the two classes are
 * unrelated types, so one cannot be cast to the other and values have to be copied field by field.
 * Unlike the login class, this class is not Serializable. An absent key leaves an int at 0 and a
 * String at null rather than raising an error.
 */
package com.evravio.driver.pojo.register;

import com.google.gson.annotations.SerializedName;

public class RegisterPojo{

	/**
	 * Read from the same message_code key as in the login response; left at 0 when the key is
	 * absent, which looks the same as a sent 0.
	 */
	@SerializedName("message_code")
	private int messageCode;
	/**
	 * A null here means the response carried no access_token key, or carried it as null.
	 */
	@SerializedName("access_token")
	private String accessToken;
	@SerializedName("driver_id")
	private int driverId;
	@SerializedName("profile_image")
	private String profileImage;
	@SerializedName("gender")
	private int gender;
	@SerializedName("login_type")
	private String loginType;
	@SerializedName("service_status")
	private int serviceStatus;
	@SerializedName("name")
	private String name;
	@SerializedName("driver_service_id")
	private int driverServiceId;
	@SerializedName("message")
	private String message;
	/**
	 * Declared as an int, so a JSON boolean for this key makes Gson throw during parsing, while 0
	 * or 1 parse normally.
	 */
	@SerializedName("driver_verified")
	private int driverVerified;
	@SerializedName("email")
	private String email;
	@SerializedName("contact_number")
	private String contactNumber;
	@SerializedName("status")
	private int status;

	/**
	 * This second group repeats keys that the login response also carries. A registration response
	 * that leaves them out gives 0 and null values, not a parsing error.
	 */
	@SerializedName("driver_current_status")
	private int driverCurrentStatus;
	@SerializedName("driver_service")
	private String driverService;
	@SerializedName("vehicle_type_icon")
	private String vehicleTypeIcon;
	@SerializedName("vehicle_type_name")
	private String vehicleTypeName;
	@SerializedName("service_category_id")
	private int serviceCategoryId;

	public int getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(int messageCode) {
		this.messageCode = messageCode;
	}

	public int getDriverCurrentStatus() {
		return driverCurrentStatus;
	}

	public void setDriverCurrentStatus(int driverCurrentStatus) {
		this.driverCurrentStatus = driverCurrentStatus;
	}

	public String getDriverService() {
		return driverService;
	}

	public void setDriverService(String driverService) {
		this.driverService = driverService;
	}

	public String getVehicleTypeIcon() {
		return vehicleTypeIcon;
	}

	public void setVehicleTypeIcon(String vehicleTypeIcon) {
		this.vehicleTypeIcon = vehicleTypeIcon;
	}

	public String getVehicleTypeName() {
		return vehicleTypeName;
	}

	public void setVehicleTypeName(String vehicleTypeName) {
		this.vehicleTypeName = vehicleTypeName;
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

	public void setAccessToken(String accessToken){
		this.accessToken = accessToken;
	}

	public String getAccessToken(){
		return accessToken;
	}

	public void setDriverId(int driverId){
		this.driverId = driverId;
	}

	public int getDriverId(){
		return driverId;
	}

	public void setProfileImage(String profileImage){
		this.profileImage = profileImage;
	}

	public String getProfileImage(){
		return profileImage;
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

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public String getEmail(){
		return email;
	}

	public void setContactNumber(String contactNumber){
		this.contactNumber = contactNumber;
	}

	public String getContactNumber(){
		return contactNumber;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	/**
	 * Builds a single key = 'value' line for logging. A null String prints as the word null, and
	 * the access token is written in full, so the string holds that value wherever it is logged.
	 */
	@Override
 	public String toString(){
		return "RegisterPojo{" +
				"access_token = '" + accessToken + '\'' +
				",driver_id = '" + driverId + '\'' +
				",profile_image = '" + profileImage + '\'' +
				",gender = '" + gender + '\'' +
				",login_type = '" + loginType + '\'' +
				",service_status = '" + serviceStatus + '\'' +
				",name = '" + name + '\'' +
				",driver_service_id = '" + driverServiceId + '\'' +
				",message = '" + message + '\'' +
				",driver_verified = '" + driverVerified + '\'' +
				",email = '" + email + '\'' +
				",contact_number = '" + contactNumber + '\'' +
				",status = '" + status + '\'' +
				"}";
		}
}
