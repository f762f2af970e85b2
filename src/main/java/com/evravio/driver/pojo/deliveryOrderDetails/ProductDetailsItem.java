/*
 * Describes one product line within a delivery order: its name, how many items were ordered and
 * the amount for that line. Gson fills it by JSON key, one instance per entry in the
 * product_details list.
 */
package com.evravio.driver.pojo.deliveryOrderDetails;

import com.google.gson.annotations.SerializedName;

public class ProductDetailsItem{

	@SerializedName("total_product_amount")
	private double totalProductAmount;

	@SerializedName("num_of_items")
	private int numOfItems;

	@SerializedName("product_name")
	private String productName;

	public void setTotalProductAmount(double totalProductAmount){
		this.totalProductAmount = totalProductAmount;
	}

	public double getTotalProductAmount(){
		return totalProductAmount;
	}

	public void setNumOfItems(int numOfItems){
		this.numOfItems = numOfItems;
	}

	public int getNumOfItems(){
		return numOfItems;
	}

	public void setProductName(String productName){
		this.productName = productName;
	}

	public String getProductName(){
		return productName;
	}

	@Override
 	public String toString(){
		// The amount prints as a double, so 25 appears as '25.0'.
		return 
			"ProductDetailsItem{" + 
			"total_product_amount = '" + totalProductAmount + '\'' + 
			",num_of_items = '" + numOfItems + '\'' + 
			",product_name = '" + productName + '\'' + 
			"}";
		}
}
