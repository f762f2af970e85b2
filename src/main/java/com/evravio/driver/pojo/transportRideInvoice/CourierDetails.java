/*
 * Holds the parcel details nested under courier_details in the ride invoice JSON, so Gson fills it
 * while parsing the enclosing TransportRideInvoicePojo. It carries the recipient's name and
 * contact number, a house name, a free-text description and three goods measures as whole numbers.
 * The accessors only store and return values.
 */
package com.evravio.driver.pojo.transportRideInvoice;

import com.google.gson.annotations.SerializedName;

public class CourierDetails{

	/**
	 * Kept as a String rather than a number, so leading zeros or a plus sign in the contact number
	 * survive parsing.
	 */
	@SerializedName("recipient_contact_number")
	private String recipientContactNumber;

	@SerializedName("house_name")
	private String houseName;

	/**
	 * Height, width and weight are int, so a JSON fraction such as 2.5 makes Gson reject the
	 * parse, and absent values read back as 0, which cannot be told apart from a real zero.
	 */
	@SerializedName("goods_height")
	private int goodsHeight;

	@SerializedName("goods_width")
	private int goodsWidth;

	@SerializedName("description")
	private String description;

	@SerializedName("recipient_name")
	private String recipientName;

	@SerializedName("goods_weight")
	private int goodsWeight;

	public void setRecipientContactNumber(String recipientContactNumber){
		this.recipientContactNumber = recipientContactNumber;
	}

	public String getRecipientContactNumber(){
		return recipientContactNumber;
	}

	public void setHouseName(String houseName){
		this.houseName = houseName;
	}

	public String getHouseName(){
		return houseName;
	}

	public void setGoodsHeight(int goodsHeight){
		this.goodsHeight = goodsHeight;
	}

	public int getGoodsHeight(){
		return goodsHeight;
	}

	public void setGoodsWidth(int goodsWidth){
		this.goodsWidth = goodsWidth;
	}

	public int getGoodsWidth(){
		return goodsWidth;
	}

	public void setDescription(String description){
		this.description = description;
	}

	public String getDescription(){
		return description;
	}

	public void setRecipientName(String recipientName){
		this.recipientName = recipientName;
	}

	public String getRecipientName(){
		return recipientName;
	}

	public void setGoodsWeight(int goodsWeight){
		this.goodsWeight = goodsWeight;
	}

	public int getGoodsWeight(){
		return goodsWeight;
	}

	/**
	 * Uses the JSON key names as labels, so the text can be compared directly with the raw
	 * response.
	 */
	@Override
 	public String toString(){
		return 
			"CourierDetails{" + 
			"recipient_contact_number = '" + recipientContactNumber + '\'' + 
			",house_name = '" + houseName + '\'' + 
			",goods_height = '" + goodsHeight + '\'' + 
			",goods_width = '" + goodsWidth + '\'' + 
			",description = '" + description + '\'' + 
			",recipient_name = '" + recipientName + '\'' + 
			",goods_weight = '" + goodsWeight + '\'' + 
			"}";
		}
}
