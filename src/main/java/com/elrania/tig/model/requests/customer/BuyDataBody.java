/*
 * Bundles the fields of a data-package purchase into an object that Gson writes as JSON, each
 * field under its @SerializedName key. The constructor fixes every value, and toString is the only
 * method that reads them back.
 */
package com.elrania.tig.model.requests.customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BuyDataBody{

	@Expose
	@SerializedName("cardLast4Digit")
	private String cardLast4Digit;

	@Expose
	@SerializedName("paymentId")
	private int paymentId;

	@Expose
	@SerializedName("packageId")
	private int packageId;

	@Expose
	@SerializedName("transactionRef")
	private String transactionRef;

	@Expose
	@SerializedName("receiverMsisdn")
	private String receiverMsisdn;

	@Expose
	@SerializedName("transactionId")
	private String transactionId;

	@Expose
	@SerializedName("status")
	private String status;

	public BuyDataBody(String aCardLast4Digit, int aPaymentId, int aPackageId, String aTransactionRef, String aReceiverMsisdn, String aTransactionId, String aStatus){
		cardLast4Digit = aCardLast4Digit;
		paymentId = aPaymentId;
		packageId = aPackageId;
		transactionRef = aTransactionRef;
		receiverMsisdn = aReceiverMsisdn;
		transactionId = aTransactionId;
		status = aStatus;
	}

	/**
	 * Int fields are quoted like strings, so a paymentId of 5 shows as paymentId = '5', and a null
	 * String prints as 'null'.
	 */
	@Override
	public String toString(){
		return "BuyDataBody{" +
				"cardLast4Digit = '" + cardLast4Digit + '\'' +
				",paymentId = '" + paymentId + '\'' +
				",packageId = '" + packageId + '\'' +
				",transactionRef = '" + transactionRef + '\'' +
				",receiverMsisdn = '" + receiverMsisdn + '\'' +
				",transactionId = '" + transactionId + '\'' +
				",status = '" + status + '\'' +
				"}";
	}
}
