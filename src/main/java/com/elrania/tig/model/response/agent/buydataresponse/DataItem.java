/*
 * Holds one record of a JSON response as Gson reads it. Each field carries @Expose and an
 * @SerializedName binding it to a JSON key, and Gson writes the fields directly by reflection,
 * bypassing the setters. Because every field is exposed, the record parses the same whether or not
 * the Gson instance is built to skip fields lacking @Expose. The setters and getters serve code
 * that builds or reads a record by hand, and toString renders all fields for logging.
 */
package com.elrania.tig.model.response.agent.buydataresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataItem {

	@Expose
	@SerializedName("toId")
	private int toId;

	@Expose
	@SerializedName("channel")
	private String channel;

	@Expose
	@SerializedName("description")
	private String description;

	@Expose
	@SerializedName("updatedDate")
	private String updatedDate;

	@Expose
	@SerializedName("paymentRef")
	private String paymentRef;

	/**
	 * network and networkId are two separate int fields read from two keys; nothing here copies
	 * one into the other, so either may be 0 when its key is absent.
	 */
	@Expose
	@SerializedName("network")
	private int network;

	@Expose
	@SerializedName("fromType")
	private String fromType;

	@Expose
	@SerializedName("agentWalletType")
	private String agentWalletType;

	/**
	 * An int flag, not a boolean: any number the JSON sends is kept, and a missing key leaves 0.
	 */
	@Expose
	@SerializedName("hasChildTransaction")
	private int hasChildTransaction;

	@Expose
	@SerializedName("networkId")
	private int networkId;

	/**
	 * Stored as a double, so Gson keeps a JSON value like 1.5 exactly, even though setCommission
	 * accepts only ints.
	 */
	@Expose
	@SerializedName("commission")
	private double commission;

	@Expose
	@SerializedName("id")
	private int id;

	@Expose
	@SerializedName("paymentStatus")
	private int paymentStatus;

	@Expose
	@SerializedName("isRetriedTransaction")
	private int isRetriedTransaction;

	@Expose
	@SerializedName("amount")
	private double amount;

	@Expose
	@SerializedName("toType")
	private String toType;

	@Expose
	@SerializedName("isRefunded")
	private int isRefunded;

	@Expose
	@SerializedName("vendRefNo")
	private String vendRefNo;

	/**
	 * fromId and toId are ints while fromType and toType are strings; no check here keeps each
	 * pair consistent.
	 */
	@Expose
	@SerializedName("fromId")
	private int fromId;

	@Expose
	@SerializedName("transactionId")
	private String transactionId;

	/**
	 * parentTransactionId and hasChildTransaction are independent fields; this class never derives
	 * one from the other.
	 */
	@Expose
	@SerializedName("parentTransactionId")
	private String parentTransactionId;

	@Expose
	@SerializedName("transactionType")
	private String transactionType;

	@Expose
	@SerializedName("vendSessionId")
	private String vendSessionId;

	@Expose
	@SerializedName("retries")
	private int retries;

	@Expose
	@SerializedName("toMsisdn")
	private String toMsisdn;

	/**
	 * Read into a long, so a non-numeric JSON value here makes the Gson parse throw instead of
	 * yielding a record; updatedDate stays a raw string and is never parsed.
	 */
	@Expose
	@SerializedName("createdDate")
	private long createdDate;

	@Expose
	@SerializedName("isRetrySuccessful")
	private int isRetrySuccessful;
	
	@Expose
	@SerializedName("status")
	private int status;

	public void setToId(int toId) {
		this.toId = toId;
	}

	public int getToId() {
		return toId;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getChannel() {
		return channel;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	public void setUpdatedDate(String updatedDate) {
		this.updatedDate = updatedDate;
	}

	public String getUpdatedDate() {
		return updatedDate;
	}

	public void setPaymentRef(String paymentRef) {
		this.paymentRef = paymentRef;
	}

	public String getPaymentRef() {
		return paymentRef;
	}

	public void setNetwork(int network) {
		this.network = network;
	}

	public int getNetwork() {
		return network;
	}

	public void setFromType(String fromType) {
		this.fromType = fromType;
	}

	public String getFromType() {
		return fromType;
	}

	public void setAgentWalletType(String agentWalletType) {
		this.agentWalletType = agentWalletType;
	}

	public String getAgentWalletType() {
		return agentWalletType;
	}

	public void setHasChildTransaction(int hasChildTransaction) {
		this.hasChildTransaction = hasChildTransaction;
	}

	public int getHasChildTransaction() {
		return hasChildTransaction;
	}

	public void setNetworkId(int networkId) {
		this.networkId = networkId;
	}

	public int getNetworkId() {
		return networkId;
	}

	/**
	 * Takes an int and widens it to the double field, so setCommission(5) stores 5.0; a fractional
	 * commission can reach the field only through deserialization.
	 */
	public void setCommission(int commission) {
		this.commission = commission;
	}

	public double getCommission() {
		return commission;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setPaymentStatus(int paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	public int getPaymentStatus() {
		return paymentStatus;
	}

	public void setIsRetriedTransaction(int isRetriedTransaction) {
		this.isRetriedTransaction = isRetriedTransaction;
	}

	public int getIsRetriedTransaction() {
		return isRetriedTransaction;
	}

	/**
	 * Same widening as setCommission: setAmount(250) stores 250.0, and getAmount returns 250.0.
	 */
	public void setAmount(int amount) {
		this.amount = amount;
	}

	public double getAmount() {
		return amount;
	}

	public void setToType(String toType) {
		this.toType = toType;
	}

	public String getToType() {
		return toType;
	}

	public void setIsRefunded(int isRefunded) {
		this.isRefunded = isRefunded;
	}

	public int getIsRefunded() {
		return isRefunded;
	}

	public void setVendRefNo(String vendRefNo) {
		this.vendRefNo = vendRefNo;
	}

	public String getVendRefNo() {
		return vendRefNo;
	}

	public void setFromId(int fromId) {
		this.fromId = fromId;
	}

	public int getFromId() {
		return fromId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setParentTransactionId(String parentTransactionId) {
		this.parentTransactionId = parentTransactionId;
	}

	public String getParentTransactionId() {
		return parentTransactionId;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	public String getTransactionType() {
		return transactionType;
	}

	public void setVendSessionId(String vendSessionId) {
		this.vendSessionId = vendSessionId;
	}

	public String getVendSessionId() {
		return vendSessionId;
	}

	public void setRetries(int retries) {
		this.retries = retries;
	}

	public int getRetries() {
		return retries;
	}

	public void setToMsisdn(String toMsisdn) {
		this.toMsisdn = toMsisdn;
	}

	public String getToMsisdn() {
		return toMsisdn;
	}

	public void setCreatedDate(long createdDate) {
		this.createdDate = createdDate;
	}

	public long getCreatedDate() {
		return createdDate;
	}

	public void setIsRetrySuccessful(int isRetrySuccessful) {
		this.isRetrySuccessful = isRetrySuccessful;
	}

	public int getIsRetrySuccessful() {
		return isRetrySuccessful;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * Renders every field in declaration order inside single quotes, numbers included. An amount
	 * of 250 prints as amount = '250.0', and a null string prints as 'null', matching a literal
	 * "null" value.
	 */
	@Override
 	public String toString(){
		return 
			
			"DataItem{" + 
			"toId = '" + toId + '\'' + 
			",channel = '" + channel + '\'' + 
			",description = '" + description + '\'' + 
			",updatedDate = '" + updatedDate + '\'' + 
			",paymentRef = '" + paymentRef + '\'' + 
			",network = '" + network + '\'' + 
			",fromType = '" + fromType + '\'' + 
			",agentWalletType = '" + agentWalletType + '\'' + 
			",hasChildTransaction = '" + hasChildTransaction + '\'' + 
			",networkId = '" + networkId + '\'' + 
			",commission = '" + commission + '\'' + 
			",id = '" + id + '\'' + 
			",paymentStatus = '" + paymentStatus + '\'' + 
			",isRetriedTransaction = '" + isRetriedTransaction + '\'' + 
			",amount = '" + amount + '\'' + 
			",toType = '" + toType + '\'' + 
			",isRefunded = '" + isRefunded + '\'' + 
			",vendRefNo = '" + vendRefNo + '\'' + 
			",fromId = '" + fromId + '\'' + 
			",transactionId = '" + transactionId + '\'' + 
			",parentTransactionId = '" + parentTransactionId + '\'' + 
			",transactionType = '" + transactionType + '\'' + 
			",vendSessionId = '" + vendSessionId + '\'' + 
			",retries = '" + retries + '\'' + 
			",toMsisdn = '" + toMsisdn + '\'' + 
			",createdDate = '" + createdDate + '\'' + 
			",isRetrySuccessful = '" + isRetrySuccessful + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
