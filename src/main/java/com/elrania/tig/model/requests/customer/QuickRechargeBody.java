/*
 * Models the same seven JSON keys as the two quick-recharge request bodies, but as a mutable bean
 * with a setter and getter for each field and the implicit no-argument constructor. Unlike those
 * classes, no field here carries @Expose.
 */
package com.elrania.tig.model.requests.customer;

import com.google.gson.annotations.SerializedName;

public class QuickRechargeBody{

	@SerializedName("amount")
	private int amount;

	@SerializedName("cardLast4Digit")
	private String cardLast4Digit;

	@SerializedName("paymentId")
	private int paymentId;

	@SerializedName("networkId")
	private int networkId;

	@SerializedName("receiverMsisdn")
	private String receiverMsisdn;

	@SerializedName("transactionId")
	private String transactionId;

	@SerializedName("status")
	private String status;

	public void setAmount(int amount){
		this.amount = amount;
	}

	public int getAmount(){
		return amount;
	}

	public void setCardLast4Digit(String cardLast4Digit){
		this.cardLast4Digit = cardLast4Digit;
	}

	public String getCardLast4Digit(){
		return cardLast4Digit;
	}

	public void setPaymentId(int paymentId){
		this.paymentId = paymentId;
	}

	public int getPaymentId(){
		return paymentId;
	}

	public void setNetworkId(int networkId){
		this.networkId = networkId;
	}

	public int getNetworkId(){
		return networkId;
	}

	public void setReceiverMsisdn(String receiverMsisdn){
		this.receiverMsisdn = receiverMsisdn;
	}

	public String getReceiverMsisdn(){
		return receiverMsisdn;
	}

	public void setTransactionId(String transactionId){
		this.transactionId = transactionId;
	}

	public String getTransactionId(){
		return transactionId;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	/**
	 * Fields that were never set print as their defaults: 0 for the ints and 'null' for the
	 * Strings, for example amount = '0'.
	 */
	@Override
	public String toString(){
		return "QuickRechargeBody{" +
				"amount = '" + amount + '\'' +
				",cardLast4Digit = '" + cardLast4Digit + '\'' +
				",paymentId = '" + paymentId + '\'' +
				",networkId = '" + networkId + '\'' +
				",receiverMsisdn = '" + receiverMsisdn + '\'' +
				",transactionId = '" + transactionId + '\'' +
				",status = '" + status + '\'' +
				"}";
	}
}
