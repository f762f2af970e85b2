/*
 * Holds one parsed server reply carrying two lists, countries and currencies, along with the
 * status, message code and message that come with it. Gson fills the fields by their serialized
 * JSON keys. A key missing from the reply leaves its field at the Java default: 0 for the numbers,
 * and null for the message and both lists.
 */
package com.evravio.driver.pojo.countryAndCurrencyList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryAndCurrencyListPojo{

	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("currency_list")
	private List<CurrencyListItem> currencyList;

	@SerializedName("message")
	private String message;

	@SerializedName("country_list")
	private List<CountryListItem> countryList;

	@SerializedName("status")
	private int status;

	public void setMessageCode(int messageCode){
		this.messageCode = messageCode;
	}

	public int getMessageCode(){
		return messageCode;
	}

	public void setCurrencyList(List<CurrencyListItem> currencyList){
		this.currencyList = currencyList;
	}

	/**
	 * Returns the stored list itself rather than a copy, so a caller that changes it also changes
	 * this object.
	 */
	public List<CurrencyListItem> getCurrencyList(){
		return currencyList;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setCountryList(List<CountryListItem> countryList){
		this.countryList = countryList;
	}

	public List<CountryListItem> getCountryList(){
		return countryList;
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
			"CountryAndCurrencyList{" + 
			"message_code = '" + messageCode + '\'' + 
			",currency_list = '" + currencyList + '\'' + 
			",message = '" + message + '\'' + 
			",country_list = '" + countryList + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
