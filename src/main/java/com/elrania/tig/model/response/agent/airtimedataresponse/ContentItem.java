/*
 * Holds one record of a JSON response as Gson reads it. Each private field is bound to the JSON
 * key named in its @SerializedName, and Gson fills the fields directly by reflection, so the
 * setters play no part in parsing. Code that builds or edits a record by hand uses the
 * setter/getter pairs, which store and return each field with no checks or conversion. toString
 * dumps every field for logging. No field is validated, defaulted or derived from another.
 */
package com.elrania.tig.model.response.agent.airtimedataresponse;

import com.google.gson.annotations.SerializedName;

public class ContentItem {
	
	/**
	 * Each key here matches its field name, so the annotation changes nothing today, but it pins
	 * the JSON key: renaming the Java field keeps parsing working, while editing the string
	 * changes which key is read.
	 */
	@SerializedName("lastName")
	private String lastName;

	@SerializedName("retriedTransactionId")
	private String retriedTransactionId;

	@SerializedName("networkName")
	private String networkName;

	@SerializedName("channel")
	private String channel;

	@SerializedName("description")
	private String description;

	/**
	 * Kept as the raw JSON string and never parsed as a date here, unlike createdDate, which is
	 * read into a long.
	 */
	@SerializedName("updatedDate")
	private String updatedDate;
	
	@SerializedName("paymentRef")
	private String paymentRef;

	@SerializedName("fromType")
	private String fromType;

	@SerializedName("agentWalletType")
	private String agentWalletType;

	/**
	 * Parsed as a double, so a fractional JSON number such as 12.5 is kept; an absent key leaves
	 * 0.0, which reads the same as a real zero.
	 */
	@SerializedName("commission")
	private double commission;

	@SerializedName("networkId")
	private int networkId;

	@SerializedName("id")
	private int id;

	@SerializedName("email")
	private String email;

	/**
	 * Status codes are plain ints, not enums: whatever number the JSON sends is stored unchanged,
	 * and a missing key leaves 0, so 0 cannot be told apart from absent.
	 */
	@SerializedName("paymentStatus")
	private int paymentStatus;

	/**
	 * A flag kept as an int; nothing here limits it to 0 or 1, so any other number passes through
	 * unchanged.
	 */
	@SerializedName("isRetriedTransaction")
	private int isRetriedTransaction;

	@SerializedName("amount")
	private double amount;

	@SerializedName("toType")
	private String toType;

	@SerializedName("isRefunded")
	private int isRefunded;

	@SerializedName("networkCodeName")
	private String networkCodeName;

	@SerializedName("vendRefNo")
	private String vendRefNo;
	
	@SerializedName("userId")
	private int userId;

	/**
	 * transactionId is a string while id is an int; they are read from separate keys and nothing
	 * here ties one to the other.
	 */
	@SerializedName("transactionId")
	private String transactionId;

	@SerializedName("transactionType")
	private String transactionType;
	
	@SerializedName("vendSessionId")
	private String vendSessionId;

	@SerializedName("firstName")
	private String firstName;

	/**
	 * Kept exactly as sent; an absent key leaves 0.
	 */
	@SerializedName("retries")
	private int retries;

	@SerializedName("toMsisdn")
	private String toMsisdn;

	/**
	 * Read into a long, so a non-numeric JSON value here makes the Gson parse throw instead of
	 * yielding a record.
	 */
	@SerializedName("createdDate")
	private long createdDate;

	@SerializedName("isRetrySuccessful")
	private int isRetrySuccessful;
	
	@SerializedName("status")
	private int status;

	/**
	 * Setters and getters pass the value or reference straight through with no null, trim or range
	 * checks, so a null string stays null and later shows as 'null' in toString.
	 */
	public void setLastName(String lastName){
		this.lastName = lastName;
	}

	public String getLastName(){
		return lastName;
	}

	public void setRetriedTransactionId(String retriedTransactionId){
		this.retriedTransactionId = retriedTransactionId;
	}

	public String getRetriedTransactionId(){
		return retriedTransactionId;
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

	public void setUpdatedDate(String updatedDate){
		this.updatedDate = updatedDate;
	}

	public String getUpdatedDate(){
		return updatedDate;
	}

	public void setPaymentRef(String paymentRef){
		this.paymentRef = paymentRef;
	}

	public String getPaymentRef(){
		return paymentRef;
	}

	public void setFromType(String fromType){
		this.fromType = fromType;
	}

	public String getFromType(){
		return fromType;
	}

	public void setAgentWalletType(String agentWalletType){
		this.agentWalletType = agentWalletType;
	}

	public String getAgentWalletType(){
		return agentWalletType;
	}

	/**
	 * Takes a double, matching the field, so a caller can set a fractional value such as 2.75.
	 */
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

	public void setIsRetriedTransaction(int isRetriedTransaction){
		this.isRetriedTransaction = isRetriedTransaction;
	}

	public int getIsRetriedTransaction(){
		return isRetriedTransaction;
	}

	public void setAmount(double amount){
		this.amount = amount;
	}

	public double getAmount(){
		return amount;
	}

	public void setToType(String toType){
		this.toType = toType;
	}

	public String getToType(){
		return toType;
	}

	public void setIsRefunded(int isRefunded){
		this.isRefunded = isRefunded;
	}

	public int getIsRefunded(){
		return isRefunded;
	}

	public void setNetworkCodeName(String networkCodeName){
		this.networkCodeName = networkCodeName;
	}

	public String getNetworkCodeName(){
		return networkCodeName;
	}

	public void setVendRefNo(String vendRefNo){
		this.vendRefNo = vendRefNo;
	}

	public String getVendRefNo(){
		return vendRefNo;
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

	public void setTransactionType(String transactionType){
		this.transactionType = transactionType;
	}

	public String getTransactionType(){
		return transactionType;
	}

	public void setVendSessionId(String vendSessionId){
		this.vendSessionId = vendSessionId;
	}

	public String getVendSessionId(){
		return vendSessionId;
	}

	public void setFirstName(String firstName){
		this.firstName = firstName;
	}

	public String getFirstName(){
		return firstName;
	}

	public void setRetries(int retries){
		this.retries = retries;
	}

	public int getRetries(){
		return retries;
	}

	public void setToMsisdn(String toMsisdn){
		this.toMsisdn = toMsisdn;
	}

	public String getToMsisdn(){
		return toMsisdn;
	}

	/**
	 * Stores the long unchanged; its unit and epoch are whatever the JSON producer used, since
	 * nothing here converts it.
	 */
	public void setCreatedDate(long createdDate){
		this.createdDate = createdDate;
	}

	public long getCreatedDate(){
		return createdDate;
	}

	public void setIsRetrySuccessful(int isRetrySuccessful){
		this.isRetrySuccessful = isRetrySuccessful;
	}

	public int getIsRetrySuccessful(){
		return isRetrySuccessful;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

	/**
	 * Lists the fields in declaration order, each wrapped in single quotes even when numeric. An
	 * amount of 100 prints as amount = '100.0', and a null string prints as 'null', the same text
	 * a literal "null" value would give. Email and names appear in full, so any log of this output
	 * carries them.
	 */
	@Override
 	public String toString(){
		return 
			
			"ContentItem{" + 
			"lastName = '" + lastName + '\'' + 
			",retriedTransactionId = '" + retriedTransactionId + '\'' + 
			",networkName = '" + networkName + '\'' + 
			",channel = '" + channel + '\'' + 
			",description = '" + description + '\'' + 
			",updatedDate = '" + updatedDate + '\'' + 
			",paymentRef = '" + paymentRef + '\'' + 
			",fromType = '" + fromType + '\'' + 
			",agentWalletType = '" + agentWalletType + '\'' + 
			",commission = '" + commission + '\'' + 
			",networkId = '" + networkId + '\'' + 
			",id = '" + id + '\'' + 
			",email = '" + email + '\'' + 
			",paymentStatus = '" + paymentStatus + '\'' + 
			",isRetriedTransaction = '" + isRetriedTransaction + '\'' + 
			",amount = '" + amount + '\'' + 
			",toType = '" + toType + '\'' + 
			",isRefunded = '" + isRefunded + '\'' + 
			",networkCodeName = '" + networkCodeName + '\'' + 
			",vendRefNo = '" + vendRefNo + '\'' + 
			",userId = '" + userId + '\'' + 
			",transactionId = '" + transactionId + '\'' + 
			",transactionType = '" + transactionType + '\'' + 
			",vendSessionId = '" + vendSessionId + '\'' + 
			",firstName = '" + firstName + '\'' + 
			",retries = '" + retries + '\'' + 
			",toMsisdn = '" + toMsisdn + '\'' + 
			",createdDate = '" + createdDate + '\'' + 
			",isRetrySuccessful = '" + isRetrySuccessful + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
