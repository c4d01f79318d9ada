/*
 * Holds one item of a JSON response as Gson reads it. @SerializedName ties each JSON key to a
 * private field, and each field has a plain getter and setter. Gson builds the item through the
 * implicit no-argument constructor, so any key the JSON leaves out keeps its field at 0, 0L or
 * null.
 */
package com.elrania.tig.model.response.customer.quickrechargeresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataItem{

	@SerializedName("lastName")
	@Expose
	private String lastName;

	/**
	 * amount and commission are ints, so a fractional JSON number such as 12.5 cannot be stored;
	 * Gson rejects it rather than rounding it.
	 */
	@SerializedName("amount")
	@Expose
	private int amount;

	@SerializedName("toType")
	@Expose
	private String toType;

	@SerializedName("networkName")
	@Expose
	private String networkName;

	@SerializedName("channel")
	@Expose
	private String channel;

	@SerializedName("description")
	@Expose
	private String description;

	/**
	 * Typed Object, so it takes any JSON value: a string arrives as a String, a number as a
	 * Double, and null as null. Callers must check the type before casting.
	 */
	@SerializedName("updatedDate")
	@Expose
	private Object updatedDate;

	@SerializedName("userId")
	@Expose
	private int userId;

	@SerializedName("transactionId")
	@Expose
	private String transactionId;

	@SerializedName("paymentRef")
	@Expose
	private String paymentRef;

	@SerializedName("transactionType")
	@Expose
	private String transactionType;

	@SerializedName("firstName")
	@Expose
	private String firstName;

	@SerializedName("toMsisdn")
	@Expose
	private String toMsisdn;

	/**
	 * Held as a long, unlike updatedDate, so it carries a whole number rather than a free-form
	 * value.
	 */
	@SerializedName("createdDate")
	@Expose
	private long createdDate;

	@SerializedName("fromType")
	@Expose
	private String fromType;

	@SerializedName("commission")
	@Expose
	private int commission;

	@SerializedName("networkId")
	@Expose
	private int networkId;

	@SerializedName("id")
	@Expose
	private int id;

	@SerializedName("email")
	@Expose
	private String email;

	/**
	 * paymentStatus and status come from separate keys, and nothing in this class ties one to the
	 * other.
	 */
	@SerializedName("paymentStatus")
	@Expose
	private int paymentStatus;

	@SerializedName("status")
	@Expose
	private int status;

	public void setLastName(String lastName){
		this.lastName = lastName;
	}

	public String getLastName(){
		return lastName;
	}

	public void setAmount(int amount){
		this.amount = amount;
	}

	public int getAmount(){
		return amount;
	}

	public void setToType(String toType){
		this.toType = toType;
	}

	public String getToType(){
		return toType;
	}

	public void setNetworkName(String networkName){
		this.networkName = networkName;
	}

	public String getNetworkName(){
		return networkName;
	}

	public void setChannel(String channel){
		this.channel = channel;
	}

	public String getChannel(){
		return channel;
	}

	public void setDescription(String description){
		this.description = description;
	}

	public String getDescription(){
		return description;
	}

	public void setUpdatedDate(Object updatedDate){
		this.updatedDate = updatedDate;
	}

	public Object getUpdatedDate(){
		return updatedDate;
	}

	public void setUserId(int userId){
		this.userId = userId;
	}

	public int getUserId(){
		return userId;
	}

	public void setTransactionId(String transactionId){
		this.transactionId = transactionId;
	}

	public String getTransactionId(){
		return transactionId;
	}

	public void setPaymentRef(String paymentRef){
		this.paymentRef = paymentRef;
	}

	public String getPaymentRef(){
		return paymentRef;
	}

	public void setTransactionType(String transactionType){
		this.transactionType = transactionType;
	}

	public String getTransactionType(){
		return transactionType;
	}

	public void setFirstName(String firstName){
		this.firstName = firstName;
	}

	public String getFirstName(){
		return firstName;
	}

	public void setToMsisdn(String toMsisdn){
		this.toMsisdn = toMsisdn;
	}

	public String getToMsisdn(){
		return toMsisdn;
	}

	public void setCreatedDate(long createdDate){
		this.createdDate = createdDate;
	}

	public long getCreatedDate(){
		return createdDate;
	}

	public void setFromType(String fromType){
		this.fromType = fromType;
	}

	public String getFromType(){
		return fromType;
	}

	public void setCommission(int commission){
		this.commission = commission;
	}

	public int getCommission(){
		return commission;
	}

	public void setNetworkId(int networkId){
		this.networkId = networkId;
	}

	public int getNetworkId(){
		return networkId;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public String getEmail(){
		return email;
	}

	public void setPaymentStatus(int paymentStatus){
		this.paymentStatus = paymentStatus;
	}

	public int getPaymentStatus(){
		return paymentStatus;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		// Every value is quoted, numbers included. An amount of 500 and a null email print as
		// amount = '500' and email = 'null'.
		return 
			"DataItem{" + 
			"lastName = '" + lastName + '\'' + 
			",amount = '" + amount + '\'' + 
			",toType = '" + toType + '\'' + 
			",networkName = '" + networkName + '\'' + 
			",channel = '" + channel + '\'' + 
			",description = '" + description + '\'' + 
			",updatedDate = '" + updatedDate + '\'' + 
			",userId = '" + userId + '\'' + 
			",transactionId = '" + transactionId + '\'' + 
			",paymentRef = '" + paymentRef + '\'' + 
			",transactionType = '" + transactionType + '\'' + 
			",firstName = '" + firstName + '\'' + 
			",toMsisdn = '" + toMsisdn + '\'' + 
			",createdDate = '" + createdDate + '\'' + 
			",fromType = '" + fromType + '\'' + 
			",commission = '" + commission + '\'' + 
			",networkId = '" + networkId + '\'' + 
			",id = '" + id + '\'' + 
			",email = '" + email + '\'' + 
			",paymentStatus = '" + paymentStatus + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
