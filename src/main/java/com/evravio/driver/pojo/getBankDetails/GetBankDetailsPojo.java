/*
 * Holds a driver's bank and payout details parsed by Gson from JSON, with each field bound to one
 * snake_case key. All the account data is kept as text, and the reply also carries message,
 * message_code and status. Getters and setters do plain reads and writes, with no checks.
 */
package com.evravio.driver.pojo.getBankDetails;

import com.google.gson.annotations.SerializedName;

public class GetBankDetailsPojo{

	/**
	 * Kept as a String so the value is stored as sent: "0012" stays "0012", while an int field
	 * would have turned it into 12.
	 */
	@SerializedName("account_number")
	private String accountNumber;

	@SerializedName("bank_location")
	private String bankLocation;

	@SerializedName("bank_name")
	private String bankName;

	/**
	 * Stored as sent, with no format check on length or characters.
	 */
	@SerializedName("bic_swift_code")
	private String bicSwiftCode;

	@SerializedName("holder_name")
	private String holderName;

	@SerializedName("message")
	private String message;

	/**
	 * Defaults to 0 when the key is absent, like status.
	 */
	@SerializedName("message_code")
	private int messageCode;

	@SerializedName("payment_email")
	private String paymentEmail;

	@SerializedName("status")
	private int status;

	public int getMessageCode() {
		return messageCode;
	}

	public void setMessageCode(int messageCode) {
		this.messageCode = messageCode;
	}

	public void setAccountNumber(String accountNumber){
		this.accountNumber = accountNumber;
	}

	public String getAccountNumber(){
		return accountNumber;
	}

	public void setPaymentEmail(String paymentEmail){
		this.paymentEmail = paymentEmail;
	}

	public String getPaymentEmail(){
		return paymentEmail;
	}

	public void setBankName(String bankName){
		this.bankName = bankName;
	}

	public String getBankName(){
		return bankName;
	}

	public void setBicSwiftCode(String bicSwiftCode){
		this.bicSwiftCode = bicSwiftCode;
	}

	public String getBicSwiftCode(){
		return bicSwiftCode;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setBankLocation(String bankLocation){
		this.bankLocation = bankLocation;
	}

	public String getBankLocation(){
		return bankLocation;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	/**
	 * Stores whatever name is passed, null included, since no setter in this class checks its
	 * input.
	 */
	public void setHolderName(String holderName){
		this.holderName = holderName;
	}

	public String getHolderName(){
		return holderName;
	}

	@Override
 	public String toString(){
		return 
			"GetBankDetailsPojo{" + 
			"account_number = '" + accountNumber + '\'' + 
			",payment_email = '" + paymentEmail + '\'' + 
			",bank_name = '" + bankName + '\'' + 
			",bic_swift_code = '" + bicSwiftCode + '\'' + 
			",message = '" + message + '\'' + 
			",bank_location = '" + bankLocation + '\'' + 
			",status = '" + status + '\'' + 
			",holder_name = '" + holderName + '\'' + 
			"}";
		}
}
