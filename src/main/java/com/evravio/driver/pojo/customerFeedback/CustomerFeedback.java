/*
 * Holds a parsed reply with a list of feedback entries, each a FeedbackListItem, alongside the
 * status, message code and message. Gson maps the JSON keys onto the fields, so a reply without
 * feedback_list leaves the list null rather than empty.
 */
package com.evravio.driver.pojo.customerFeedback;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerFeedback{

	@SerializedName("message_code")
	private int messageCode;

	public int getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(int messageCode) {
		this.messageCode = messageCode;
	}

	@SerializedName("message")
	private String message;

	@SerializedName("feedback_list")
	private List<FeedbackListItem> feedbackList;

	@SerializedName("status")
	private int status;

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setFeedbackList(List<FeedbackListItem> feedbackList){
		this.feedbackList = feedbackList;
	}

	public List<FeedbackListItem> getFeedbackList(){
		return feedbackList;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		// The text covers message, feedback_list and status, but not message_code. The list prints
		// through each item's own toString.
		return 
			"CustomerFeedback{" + 
			"message = '" + message + '\'' + 
			",feedback_list = '" + feedbackList + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
