/*
 * Holds the parsed reply to a profile edit: the first name, gender, profile image, status, message
 * code and message. Gson fills the fields by JSON key regardless of where they are declared, so
 * declaring messageCode below its accessors makes no difference.
 */
package com.evravio.driver.pojo.editProfile;

import com.google.gson.annotations.SerializedName;

public class EditProfilePojo{

	@SerializedName("profile_image")
	private String profileImage;

	/**
	 * An int, so the JSON must give gender as a number. No meaning for any particular value is
	 * defined here.
	 */
	@SerializedName("gender")
	private int gender;

	@SerializedName("message")
	private String message;

	@SerializedName("first_name")
	private String firstName;

	@SerializedName("status")
	private int status;

	public int getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(int messageCode) {
		this.messageCode = messageCode;
	}

	@SerializedName("message_code")
	private int messageCode;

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

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setFirstName(String firstName){
		this.firstName = firstName;
	}

	public String getFirstName(){
		return firstName;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		// message_code is not part of this text; the other five fields appear in declaration
		// order.
		return 
			"EditProfilePojo{" + 
			"profile_image = '" + profileImage + '\'' + 
			",gender = '" + gender + '\'' + 
			",message = '" + message + '\'' + 
			",first_name = '" + firstName + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
