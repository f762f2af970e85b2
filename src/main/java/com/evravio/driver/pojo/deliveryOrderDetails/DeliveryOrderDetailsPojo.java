/*
 * Holds the parsed details of one delivery order: booking number, order time, total paid, payment
 * type and the list of products, each a ProductDetailsItem, together with the status, message code
 * and message. Gson fills each field from its JSON key and leaves 0 or null where a key is absent.
 */
package com.evravio.driver.pojo.deliveryOrderDetails;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeliveryOrderDetailsPojo{

	@SerializedName("message_code")
	private int messageCode;

	/**
	 * Stored as an int, so Gson can read it only when the JSON value is a number or a numeric
	 * string.
	 */
	@SerializedName("payment_type")
	private int paymentType;

	public int getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(int messageCode) {
		this.messageCode = messageCode;
	}

	public int getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(int paymentType) {
		this.paymentType = paymentType;
	}

	/**
	 * A double, so fractional amounts are kept as sent.
	 */
	@SerializedName("total_pay")
	private double totalPay;

	@SerializedName("order_date_time")
	private String orderDateTime;

	@SerializedName("booking_no")
	private String bookingNo;

	@SerializedName("message")
	private String message;

	@SerializedName("product_details")
	private List<ProductDetailsItem> productDetails;

	@SerializedName("status")
	private int status;

	public void setTotalPay(double totalPay){
		this.totalPay = totalPay;
	}

	public double getTotalPay(){
		return totalPay;
	}

	public void setOrderDateTime(String orderDateTime){
		this.orderDateTime = orderDateTime;
	}

	public String getOrderDateTime(){
		return orderDateTime;
	}

	public void setBookingNo(String bookingNo){
		this.bookingNo = bookingNo;
	}

	public String getBookingNo(){
		return bookingNo;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setProductDetails(List<ProductDetailsItem> productDetails){
		this.productDetails = productDetails;
	}

	public List<ProductDetailsItem> getProductDetails(){
		return productDetails;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		// The text lists total_pay, order_date_time, booking_no, message, product_details and
		// status; message_code and payment_type are left out. Products print through
		// ProductDetailsItem.toString, so each item's braces appear nested inside the list's
		// brackets.
		return 
			"DeliveryOrderDetailsPojo{" + 
			"total_pay = '" + totalPay + '\'' + 
			",order_date_time = '" + orderDateTime + '\'' + 
			",booking_no = '" + bookingNo + '\'' + 
			",message = '" + message + '\'' + 
			",product_details = '" + productDetails + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
