/*
 * Packs an amount, payment and network ids, a receiver number and transaction details into a
 * request body that Gson can serialize. The constructor sets all seven fields in argument order,
 * and toString is the only method that reads them.
 */
package com.elrania.tig.model.requests.customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerQuickRechargeBody{

	/**
	 * Amount is an int, so a fractional value such as 10.5 cannot be represented.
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

	/**
	 * The argument order matches the field order. Swapping paymentId and networkId still compiles,
	 * because both are int.
	 */
	public CustomerQuickRechargeBody(int aAmount, String aCardLast4Digit, int aPaymentId, int aNetworkId, String aReceiverMsisdn, String aTransactionId, String aStatus){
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
		return "CustomerQuickRechargeBody{" +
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
