/*
 * Holds one transaction entry from a quick recharge response as Gson fills it from JSON. Each
 * field is bound by @SerializedName to the JSON key of the same spelling and is also marked
 * @Expose, so it is read and written even by a Gson instance that skips fields lacking that
 * annotation. The getters and setters only store and return values, with no checks or conversion,
 * and toString builds a one-line text form.
 */
package com.elrania.tig.model.response.agent.quickrechargeresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataItem{

	@SerializedName("toId")
	@Expose
	private int toId;

	/**
	 * amount is an int, so Gson fails the whole parse on a JSON amount with a fraction such as
	 * 10.5, or on one above 2147483647; a missing key leaves 0.
	 */
	@SerializedName("amount")
	@Expose
	private int amount;

	@SerializedName("toType")
	@Expose
	private String toType;

	@SerializedName("description")
	@Expose
	private String description;
	
	/**
	 * updatedDate is declared as Object, so it takes whatever JSON type arrives: under Gson
	 * defaults a string stays a String, a number becomes a Double and null stays null. Check the
	 * type before casting.
	 */
	@SerializedName("updatedDate")
	@Expose
	private Object updatedDate;

	@SerializedName("fromId")
	@Expose
	private int fromId;

	@SerializedName("transactionId")
	@Expose
	private String transactionId;

	/**
	 * paymentRef is also an Object and follows the same type rule as updatedDate.
	 */
	@SerializedName("paymentRef")
	@Expose
	private Object paymentRef;

	@SerializedName("network")
	@Expose
	private int network;

	@SerializedName("transactionType")
	@Expose
	private String transactionType;

	@SerializedName("toMsisdn")
	@Expose
	private String toMsisdn;

	/**
	 * createdDate is a long, so values beyond the int range still fit.
	 */
	@SerializedName("createdDate")
	@Expose
	private long createdDate;

	@SerializedName("fromType")
	@Expose
	private String fromType;

	@SerializedName("id")
	@Expose
	private int id;

	/**
	 * Like the other primitive fields, status stays 0 when its key is absent, so a real 0 cannot
	 * be told apart from a missing value.
	 */
	@SerializedName("status")
	@Expose
	private int status;
	
	/**
	 * commission is a double and keeps fractions such as 2.5, unlike the int amount.
	 */
	@SerializedName("commission")
	@Expose
	private double commission;

	public void setToId(int toId){
		this.toId = toId;
	}

	public int getToId(){
		return toId;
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

	public void setFromId(int fromId){
		this.fromId = fromId;
	}

	public int getFromId(){
		return fromId;
	}

	public void setTransactionId(String transactionId){
		this.transactionId = transactionId;
	}

	public String getTransactionId(){
		return transactionId;
	}

	public void setPaymentRef(Object paymentRef){
		this.paymentRef = paymentRef;
	}

	public Object getPaymentRef(){
		return paymentRef;
	}

	public void setNetwork(int network){
		this.network = network;
	}

	public int getNetwork(){
		return network;
	}

	public void setTransactionType(String transactionType){
		this.transactionType = transactionType;
	}

	public String getTransactionType(){
		return transactionType;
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

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		// Each value is wrapped in single quotes whatever its type, and null references print as
		// null, so an amount of 500 and a missing toType give ,amount = '500' and ,toType =
		// 'null'.
		return 
			"DataItem{" + 
			"toId = '" + toId + '\'' + 
			",amount = '" + amount + '\'' + 
			",toType = '" + toType + '\'' + 
			",description = '" + description + '\'' + 
			",updatedDate = '" + updatedDate + '\'' + 
			",fromId = '" + fromId + '\'' + 
			",transactionId = '" + transactionId + '\'' + 
			",paymentRef = '" + paymentRef + '\'' + 
			",network = '" + network + '\'' + 
			",transactionType = '" + transactionType + '\'' + 
			",toMsisdn = '" + toMsisdn + '\'' + 
			",createdDate = '" + createdDate + '\'' + 
			",fromType = '" + fromType + '\'' + 
			",id = '" + id + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
	public double getCommission() {
		return commission;
	}
	public void setCommission(double commission) {
		this.commission = commission;
	}
}
