/*
 * Describes one feedback entry: the ride it belongs to, who left it, their profile image, the
 * service category, a rating and a comment. Gson sets each field from the matching JSON key. A
 * missing numeric key reads as 0 and a missing text key as null.
 */
package com.evravio.driver.pojo.customerFeedback;

import com.google.gson.annotations.SerializedName;

public class FeedbackListItem{

	@SerializedName("ride_id")
	private int rideId;

	/**
	 * Kept as the raw text from the server. No date parsing happens here, so any formatting is up
	 * to the caller.
	 */
	@SerializedName("datetime")
	private String datetime;

	@SerializedName("user_profile_image")
	private String userProfileImage;

	@SerializedName("service_category_name")
	private String serviceCategoryName;

	@SerializedName("rating_id")
	private int ratingId;

	@SerializedName("user_name")
	private String userName;

	/**
	 * A float, so a JSON value such as 4.5 keeps its fraction, and a whole value such as 4 reads
	 * back as 4.0.
	 */
	@SerializedName("rating")
	private float rating;

	@SerializedName("comment")
	private String comment;

	public void setRideId(int rideId){
		this.rideId = rideId;
	}

	public int getRideId(){
		return rideId;
	}

	public void setDatetime(String datetime){
		this.datetime = datetime;
	}

	public String getDatetime(){
		return datetime;
	}

	public void setUserProfileImage(String userProfileImage){
		this.userProfileImage = userProfileImage;
	}

	public String getUserProfileImage(){
		return userProfileImage;
	}

	public void setServiceCategoryName(String serviceCategoryName){
		this.serviceCategoryName = serviceCategoryName;
	}

	public String getServiceCategoryName(){
		return serviceCategoryName;
	}

	public void setRatingId(int ratingId){
		this.ratingId = ratingId;
	}

	public int getRatingId(){
		return ratingId;
	}

	public void setUserName(String userName){
		this.userName = userName;
	}

	public String getUserName(){
		return userName;
	}

	public void setRating(float rating){
		this.rating = rating;
	}

	public float getRating(){
		return rating;
	}

	public void setComment(String comment){
		this.comment = comment;
	}

	public String getComment(){
		return comment;
	}

	@Override
 	public String toString(){
		// Every field is wrapped in quotes, numbers included. A rating of 4 prints as rating =
		// '4.0', and a null comment prints as comment = 'null'.
		return 
			"FeedbackListItem{" + 
			"ride_id = '" + rideId + '\'' + 
			",datetime = '" + datetime + '\'' + 
			",user_profile_image = '" + userProfileImage + '\'' + 
			",service_category_name = '" + serviceCategoryName + '\'' + 
			",rating_id = '" + ratingId + '\'' + 
			",user_name = '" + userName + '\'' + 
			",rating = '" + rating + '\'' + 
			",comment = '" + comment + '\'' + 
			"}";
		}
}
