/*
 * Represents one wallet transaction row as Gson maps it from the JSON keys given by
 * @SerializedName, with getters and setters that store and return values unchanged. Unlike the
 * by-status row, the names and email here are typed String, and the two parties are identified by
 * fromUserId and toUserId.
 */
package com.elrania.tig.model.response.agent.transactions.wallettransactions;

import com.google.gson.annotations.SerializedName;

public class ContentItem{

	/**
	 * amount is an int, so a JSON amount such as 10.5, or one beyond the int range, makes Gson
	 * fail the parse; a missing key leaves 0.
	 */
	@SerializedName("amount")
	private int amount;

	@SerializedName("createdDate")
	private long createdDate;

	@SerializedName("email")
	private String email;

	@SerializedName("firstName")
	private String firstName;

	@SerializedName("fromType")
	private String fromType;

	/**
	 * fromUserId and toUserId default to 0 when their keys are absent, so 0 cannot be told apart
	 * from a missing id.
	 */
	@SerializedName("fromUserId")
	private int fromUserId;

	@SerializedName("id")
	private int id;

	@SerializedName("lastName")
	private String lastName;

	@SerializedName("status")
	private int status;

	/**
	 * updatedDate is the only Object field here. Under Gson defaults a numeric value arrives as a
	 * Double and a string as a String, so check the type before casting.
	 */
	@SerializedName("updatedDate")
	private Object updatedDate;

	@SerializedName("toType")
	private String toType;

	@SerializedName("toUserId")
	private int toUserId;
	
	/**
	 * transactionId is a String and is printed first in toString after transactionType, ahead of
	 * the names.
	 */
	@SerializedName("transactionId")
	private String transactionId;
	
	@SerializedName("transactionType")
	private String transactionType;
	
	public void setTransactionType(String transactionType){
		this.transactionType = transactionType;
	}

	public String getTransactionType(){
		return transactionType;
	}
	
	public void setTransactionId(String transactionId){
		this.transactionId = transactionId;
	}

	public String getTransactionId(){
		return transactionId;
	}
	
	public void setFirstName(String firstName){
		this.firstName = firstName;
	}

	public String getFirstName(){
		return firstName;
	}
	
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

	public void setCreatedDate(long createdDate){
		this.createdDate = createdDate;
	}

	public long getCreatedDate(){
		return createdDate;
	}

	public void setFromUserId(int fromUserId){
		this.fromUserId = fromUserId;
	}

	public int getFromUserId(){
		return fromUserId;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setUpdatedDate(Object updatedDate){
		this.updatedDate = updatedDate;
	}

	public Object getUpdatedDate(){
		return updatedDate;
	}

	public void setToUserId(int toUserId){
		this.toUserId = toUserId;
	}

	public int getToUserId(){
		return toUserId;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public String getEmail(){
		return email;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	@Override
 	public String toString(){
		// Every value is wrapped in single quotes, and a null String prints as null, so a missing
		// email gives ,email = 'null'.
		return 
			"ContentItem{" +
			"transactionType = '" + transactionType + '\'' + 
			",transactionId ='" + transactionId + '\''+ 
			",firstName = '" + firstName + '\'' + 
			",lastName = '" + lastName + '\'' + 
			",amount = '" + amount + '\'' +  
			",createdDate = '" + createdDate + '\'' + 
			",fromUserId = '" + fromUserId + '\'' + 
			",id = '" + id + '\'' + 
			",updatedDate = '" + updatedDate + '\'' + 
			",toUserId = '" + toUserId + '\'' + 
			",email = '" + email + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}

	public String getFromType() {
		return fromType;
	}

	public void setFromType(String fromType) {
		this.fromType = fromType;
	}

	public String getToType() {
		return toType;
	}

	public void setToType(String toType) {
		this.toType = toType;
	}
}
