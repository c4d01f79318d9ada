/*
 * Holds the data block of a payment response, the payment record itself, with nested Metadata,
 * Authorization, Customer, Split, Subaccount and PlanObject objects that Gson builds from the
 * matching JSON keys. Callers read everything through getters. The one derived value is
 * getCardLast4, which combines channel with the nested Authorization. Missing keys leave object
 * fields null and numeric fields 0.
 */
package com.elrania.tig.model.response.common.paystackPaymentResponse;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("metadata")
	private Metadata metadata;

	/**
	 * fees and amount are ints, so a fractional or out-of-range JSON number here makes Gson throw
	 * and the whole parse fails.
	 */
	@SerializedName("fees")
	private int fees;

	@SerializedName("log")
	private Object log;

	@SerializedName("channel")
	private String channel;

	/**
	 * created_at and createdAt are separate JSON keys stored in separate fields, and each getter
	 * returns only its own key, so a response carrying just one leaves the other null; the same
	 * holds for paid_at and paidAt below.
	 */
	@SerializedName("created_at")
	private String created_at;

	@SerializedName("source")
	private Object source;

	@SerializedName("gateway_response")
	private String gatewayResponse;

	@SerializedName("requested_amount")
	private Object requestedAmount;

	@SerializedName("reference")
	private String reference;

	@SerializedName("authorization")
	private Authorization authorization;

	@SerializedName("createdAt")
	private String createdAt;

	/**
	 * Split, Subaccount and PlanObject declare no fields, so the JSON they receive is dropped, and
	 * all that remains is whether the object was present (non-null).
	 */
	@SerializedName("split")
	private Split split;

	@SerializedName("currency")
	private String currency;

	/**
	 * The JSON key is id, but the field and getter use paymentId; toString still labels it id.
	 */
	@SerializedName("id")
	private int paymentId;

	@SerializedName("plan")
	private Object plan;

	@SerializedName("transaction_date")
	private String transactionDate;

	@SerializedName("amount")
	private int amount;

	@SerializedName("fees_split")
	private Object feesSplit;

	@SerializedName("pos_transaction_data")
	private Object posTransactionData;

	@SerializedName("subaccount")
	private Subaccount subaccount;

	@SerializedName("ip_address")
	private Object ipAddress;

	@SerializedName("message")
	private Object message;

	@SerializedName("paid_at")
	private String paid_at;

	@SerializedName("domain")
	private String domain;

	@SerializedName("paidAt")
	private String paidAt;

	@SerializedName("plan_object")
	private PlanObject planObject;

	@SerializedName("order_id")
	private Object orderId;

	@SerializedName("status")
	private String status;

	@SerializedName("customer")
	private Customer customer;

	public Metadata getMetadata(){
		return metadata;
	}

	public int getFees(){
		return fees;
	}

	public Object getLog(){
		return log;
	}

	public String getChannel(){
		return channel;
	}

	public String getCreated_at(){
		return created_at;
	}

	public Object getSource(){
		return source;
	}

	public String getGatewayResponse(){
		return gatewayResponse;
	}

	public Object getRequestedAmount(){
		return requestedAmount;
	}

	public String getReference(){
		return reference;
	}

	public Authorization getAuthorization(){
		return authorization;
	}

	/**
	 * Only card payments with authorization details carry last four digits; every other payment
	 * gives "0000".
	 */
	public String getCardLast4(){
		// The constant-first "card".equals means a null channel gives "0000" instead of throwing;
		// a card payment whose authorization lacks last4 returns null, not "0000".
		return "card".equals(channel) && authorization != null ? authorization.getLast4() : "0000";
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public Split getSplit(){
		return split;
	}

	public String getCurrency(){
		return currency;
	}

	public int getPaymentId(){
		return paymentId;
	}

	public Object getPlan(){
		return plan;
	}

	public String getTransactionDate(){
		return transactionDate;
	}

	public int getAmount(){
		return amount;
	}

	public Object getFeesSplit(){
		return feesSplit;
	}

	public Object getPosTransactionData(){
		return posTransactionData;
	}

	public Subaccount getSubaccount(){
		return subaccount;
	}

	public Object getIpAddress(){
		return ipAddress;
	}

	public Object getMessage(){
		return message;
	}

	public String getPaid_at(){
		return paid_at;
	}

	public String getDomain(){
		return domain;
	}

	public String getPaidAt(){
		return paidAt;
	}

	public PlanObject getPlanObject(){
		return planObject;
	}

	public Object getOrderId(){
		return orderId;
	}

	public String getStatus(){
		return status;
	}

	public Customer getCustomer(){
		return customer;
	}

	/**
	 * Nested objects print through their own toString, so Authorization, Customer and Metadata
	 * expand inline, while Split, Subaccount and PlanObject print as empty braces.
	 */
	@Override
 	public String toString(){
		return 
			"Data{" +
			"metadata = '" + metadata + '\'' + 
			",fees = '" + fees + '\'' + 
			",log = '" + log + '\'' + 
			",channel = '" + channel + '\'' + 
			",created_at = '" + created_at + '\'' + 
			",source = '" + source + '\'' + 
			",gateway_response = '" + gatewayResponse + '\'' + 
			",requested_amount = '" + requestedAmount + '\'' + 
			",reference = '" + reference + '\'' + 
			",authorization = '" + authorization + '\'' + 
			",createdAt = '" + createdAt + '\'' +
			",split = '" + split + '\'' + 
			",currency = '" + currency + '\'' + 
			",id = '" + paymentId + '\'' + 
			",plan = '" + plan + '\'' + 
			",transaction_date = '" + transactionDate + '\'' + 
			",amount = '" + amount + '\'' + 
			",fees_split = '" + feesSplit + '\'' + 
			",pos_transaction_data = '" + posTransactionData + '\'' + 
			",subaccount = '" + subaccount + '\'' + 
			",ip_address = '" + ipAddress + '\'' + 
			",message = '" + message + '\'' + 
			",paid_at = '" + paid_at + '\'' + 
			",domain = '" + domain + '\'' + 
			",paidAt = '" + paidAt + '\'' +
			",plan_object = '" + planObject + '\'' + 
			",order_id = '" + orderId + '\'' + 
			",status = '" + status + '\'' + 
			",customer = '" + customer + '\'' + 
			"}";
		}
}
