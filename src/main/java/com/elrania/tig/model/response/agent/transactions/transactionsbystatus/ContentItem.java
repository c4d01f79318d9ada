/*
 * Describes one row of a transactions-by-status listing as Gson maps it from JSON, with each field
 * taking the JSON key named in its @SerializedName. Unlike the quick recharge item, no field here
 * carries @Expose, so a Gson instance built to require that annotation would skip every field. The
 * getters and setters only store and return values, and toString prints all 21 fields on one line.
 */
package com.elrania.tig.model.response.agent.transactions.transactionsbystatus;

import com.google.gson.annotations.SerializedName;

public class ContentItem{

	/**
	 * lastName, firstName, email, channel, description, updatedDate and paymentRef are declared as
	 * Object, so each holds whatever JSON type Gson reads. Under default settings a string stays a
	 * String and a number becomes a Double, so use an instanceof check rather than a direct cast
	 * to String.
	 */
	@SerializedName("lastName")
	private Object lastName;

	/**
	 * amount is an int, so a fractional value or one beyond the int range makes Gson fail the
	 * parse; an absent key leaves 0.
	 */
	@SerializedName("amount")
	private int amount;

	@SerializedName("toType")
	private String toType;

	/**
	 * networkName holds text while networkId holds a number, and nothing in this class checks that
	 * the two agree.
	 */
	@SerializedName("networkName")
	private String networkName;

	@SerializedName("channel")
	private Object channel;

	@SerializedName("description")
	private Object description;

	@SerializedName("updatedDate")
	private Object updatedDate;

	/**
	 * userId stays 0 when its key is absent, as every primitive field here does, so 0 may mean
	 * either a real zero or no value.
	 */
	@SerializedName("userId")
	private int userId;

	@SerializedName("transactionId")
	private String transactionId;

	@SerializedName("paymentRef")
	private Object paymentRef;

	@SerializedName("transactionType")
	private String transactionType;

	@SerializedName("firstName")
	private Object firstName;

	@SerializedName("toMsisdn")
	private String toMsisdn;

	/**
	 * createdDate is a long, so it takes values larger than an int can hold.
	 */
	@SerializedName("createdDate")
	private long createdDate;

	@SerializedName("fromType")
	private String fromType;

	/**
	 * commission is a double and keeps fractions, while amount drops nothing only because it must
	 * arrive whole.
	 */
	@SerializedName("commission")
	private double commission;

	@SerializedName("networkId")
	private int networkId;

	@SerializedName("id")
	private int id;

	@SerializedName("email")
	private Object email;

	/**
	 * paymentStatus and status are separate int codes with no meaning fixed here, so one row can
	 * carry different values in each.
	 */
	@SerializedName("paymentStatus")
	private int paymentStatus;

	@SerializedName("status")
	private int status;

	public void setLastName(Object lastName){
		this.lastName = lastName;
	}

	public Object getLastName(){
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

	public void setChannel(Object channel){
		this.channel = channel;
	}

	public Object getChannel(){
		return channel;
	}

	public void setDescription(Object description){
		this.description = description;
	}

	public Object getDescription(){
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

	public void setPaymentRef(Object paymentRef){
		this.paymentRef = paymentRef;
	}

	public Object getPaymentRef(){
		return paymentRef;
	}

	public void setTransactionType(String transactionType){
		this.transactionType = transactionType;
	}

	public String getTransactionType(){
		return transactionType;
	}

	public void setFirstName(Object firstName){
		this.firstName = firstName;
	}

	public Object getFirstName(){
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

	public void setCommission(double commission){
		this.commission = commission;
	}

	public double getCommission(){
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

	public void setEmail(Object email){
		this.email = email;
	}

	public Object getEmail(){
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
		// Values are printed in declaration order, each wrapped in single quotes. Object fields
		// print through their own toString, so a number read into description under Gson defaults
		// shows as '12.0', not '12', and a null shows as 'null'.
		return 
			"ContentItem{" + 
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
