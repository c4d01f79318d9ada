/*
 * Writes the same seven JSON keys as CustomerQuickRechargeBody, with identical types, so the two
 * classes differ only in class name and toString prefix. Values come only from the constructor.
 */
package com.elrania.tig.model.requests.customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GuestQuickRechargeBody{

	/**
	 * With default Gson settings an int field is always written, so an amount of 0 is sent as 0
	 * rather than left out. A null String field is omitted unless serializeNulls() is set.
	 */
	@Expose
	@SerializedName("amount")
	private int amount;

	@Expose
	@SerializedName("cardLast4Digit")
	private String cardLast4Digit;

	@Expose
	@SerializedName("paymentId")
	private int paymentId;

	@Expose
	@SerializedName("networkId")
	private int networkId;

	@Expose
	@SerializedName("receiverMsisdn")
	private String receiverMsisdn;

	@Expose
	@SerializedName("transactionId")
	private String transactionId;

	@Expose
	@SerializedName("status")
	private String status;

	public GuestQuickRechargeBody(int aAmount, String aCardLast4Digit, int aPaymentId, int aNetworkId, String aReceiverMsisdn, String aTransactionId, String aStatus){
		amount = aAmount;
		cardLast4Digit = aCardLast4Digit;
		paymentId = aPaymentId;
		networkId = aNetworkId;
		receiverMsisdn = aReceiverMsisdn;
		transactionId = aTransactionId;
		status = aStatus;
	}

	@Override
	public String toString(){
		return "GuestQuickRechargeBody{" +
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
