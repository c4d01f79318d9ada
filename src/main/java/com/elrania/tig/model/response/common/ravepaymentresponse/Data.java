/*
 * Models the data object of a payment response as Gson reads it. Scalar fields take the keys named
 * in their annotations, while flwMeta, card and meta are read as nested structures: a FlwMeta, a
 * Card and a list of strings. An absent key leaves object fields null and number fields at 0, so a
 * zero cannot be told apart from a missing value. Apart from plain accessors, getCardLast4 derives
 * a display value from paymentEntity and card, and toString renders every field as text.
 */
package com.elrania.tig.model.response.common.ravepaymentresponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

	/**
	 * getCardLast4 compares this value against the caller's argument to decide whether card digits
	 * are shown.
	 */
	@SerializedName("payment_entity")
	private String paymentEntity;

	@SerializedName("fraud_status")
	private String fraudStatus;

	@SerializedName("charge_type")
	private String chargeType;

	/**
	 * Money values here are binary doubles, so adding 0.1 and 0.2 gives 0.30000000000000004 rather
	 * than an exact amount.
	 */
	@SerializedName("merchantfee")
	private double merchantfee;

	@SerializedName("flw_ref")
	private String flwRef;

	/**
	 * Held as text, unlike the double fee fields; Gson stores a JSON number here in its literal
	 * string form, so 1.5 becomes "1.5".
	 */
	@SerializedName("markupFee")
	private String markupFee;

	/**
	 * Gson fails the whole parse if this key holds a fraction such as 12.5, since the value must
	 * fit an int.
	 */
	@SerializedName("merchant_id")
	private int merchantId;

	@SerializedName("order_ref")
	private String orderRef;

	@SerializedName("chargeback_status")
	private String chargebackStatus;

	@SerializedName("settlement_token")
	private String settlementToken;

	@SerializedName("cycle")
	private String cycle;

	@SerializedName("addon_id")
	private int addonId;

	/**
	 * Timestamps stay as raw strings, and no date parsing happens in this class.
	 */
	@SerializedName("createdAt")
	private String createdAt;

	/**
	 * Gson matches a dotted name as one literal key. This field and the other customer.* fields
	 * are therefore filled only from flat keys such as "customer.email", never from a nested
	 * customer object.
	 */
	@SerializedName("customer.customertoken")
	private String customerCustomertoken;

	@SerializedName("charged_amount")
	private double chargedAmount;

	@SerializedName("customer.createdAt")
	private String customerCreatedAt;

	@SerializedName("payment_id")
	private String paymentId;

	@SerializedName("customer.phone")
	private String customerPhone;

	@SerializedName("id")
	private int id;

	@SerializedName("customer.updatedAt")
	private String customerUpdatedAt;

	@SerializedName("transaction_currency")
	private String transactionCurrency;

	@SerializedName("updatedAt")
	private String updatedAt;

	@SerializedName("device_fingerprint")
	private String deviceFingerprint;

	@SerializedName("appfee")
	private double appfee;

	@SerializedName("tx_ref")
	private String txRef;

	/**
	 * Gson also accepts a quoted number such as "100" for a double field and reads it as 100.0.
	 */
	@SerializedName("amount")
	private double amount;

	@SerializedName("customer.email")
	private String customerEmail;

	@SerializedName("transaction_processor")
	private String transactionProcessor;

	/**
	 * Kept as an int rather than a boolean, so a JSON true or false here makes Gson fail the
	 * parse.
	 */
	@SerializedName("merchantbearsfee")
	private int merchantbearsfee;

	@SerializedName("customer.fullName")
	private String customerFullName;

	@SerializedName("ip")
	private String ip;

	/**
	 * Like the other customer.* int fields, this stays 0 unless a flat key with this exact name is
	 * present.
	 */
	@SerializedName("customer.AccountId")
	private int customerAccountId;

	@SerializedName("rave_ref")
	private String raveRef;

	@SerializedName("transaction_type")
	private String transactionType;

	@SerializedName("customer.deletedAt")
	private String customerDeletedAt;

	/**
	 * Read from a nested object; null when flwMeta is absent or JSON null.
	 */
	@SerializedName("flwMeta")
	private FlwMeta flwMeta;

	/**
	 * Null both when the key is absent and when the JSON holds null, so the two cases cannot be
	 * told apart here.
	 */
	@SerializedName("deletedAt")
	private String deletedAt;

	@SerializedName("customer.id")
	private int customerId;

	@SerializedName("system_type")
	private String systemType;

	/**
	 * Each element must be a JSON string or another scalar; an object or array element makes Gson
	 * fail the parse.
	 */
	@SerializedName("meta")
	private List<String> meta;

	@SerializedName("narration")
	private String narration;

	/**
	 * Follows the same int rule as merchantbearsfee: a JSON boolean fails the parse, and a missing
	 * key reads as 0.
	 */
	@SerializedName("is_live")
	private int isLive;

	/**
	 * Null when the card key is absent, which getCardLast4 treats as having no digits.
	 */
	@SerializedName("card")
	private Card card;

	/**
	 * Kept as raw text; this class checks no status values.
	 */
	@SerializedName("status")
	private String status;

	/**
	 * The setters and getters below store and return references as given, so the Card, FlwMeta and
	 * list fields are shared with the caller and not copied.
	 */
	public void setPaymentEntity(String paymentEntity){
		this.paymentEntity = paymentEntity;
	}

	public String getPaymentEntity(){
		return paymentEntity;
	}

	/**
	 * A payment from an account (accountEntity), or one without card details, gives "0000".
	 */
	public String getCardLast4(String accountEntity){
		// accountEntity must not be null, because equals is called on it; a null paymentEntity
		// only fails the match. For example, accountEntity "account" with paymentEntity "card" and
		// last4digits "4321" returns "4321". A card whose last4digits key was absent returns null,
		// not "0000".
		return accountEntity.equals(paymentEntity) || card == null ? "0000" : card.getLast4digits();
	}

	public void setFraudStatus(String fraudStatus){
		this.fraudStatus = fraudStatus;
	}

	public String getFraudStatus(){
		return fraudStatus;
	}

	public void setChargeType(String chargeType){
		this.chargeType = chargeType;
	}

	public String getChargeType(){
		return chargeType;
	}

	public void setMerchantfee(double merchantfee){
		this.merchantfee = merchantfee;
	}

	public double getMerchantfee(){
		return merchantfee;
	}

	public void setFlwRef(String flwRef){
		this.flwRef = flwRef;
	}

	public String getFlwRef(){
		return flwRef;
	}

	public void setMarkupFee(String markupFee){
		this.markupFee = markupFee;
	}

	public String getMarkupFee(){
		return markupFee;
	}

	public void setMerchantId(int merchantId){
		this.merchantId = merchantId;
	}

	public int getMerchantId(){
		return merchantId;
	}

	public void setOrderRef(String orderRef){
		this.orderRef = orderRef;
	}

	public String getOrderRef(){
		return orderRef;
	}

	public void setChargebackStatus(String chargebackStatus){
		this.chargebackStatus = chargebackStatus;
	}

	public String getChargebackStatus(){
		return chargebackStatus;
	}

	public void setSettlementToken(String settlementToken){
		this.settlementToken = settlementToken;
	}

	public String getSettlementToken(){
		return settlementToken;
	}

	public void setCycle(String cycle){
		this.cycle = cycle;
	}

	public String getCycle(){
		return cycle;
	}

	public void setAddonId(int addonId){
		this.addonId = addonId;
	}

	public int getAddonId(){
		return addonId;
	}

	public void setCreatedAt(String createdAt){
		this.createdAt = createdAt;
	}

	public String getCreatedAt(){
		return createdAt;
	}

	public void setCustomerCustomertoken(String customerCustomertoken){
		this.customerCustomertoken = customerCustomertoken;
	}

	public String getCustomerCustomertoken(){
		return customerCustomertoken;
	}

	public void setChargedAmount(double chargedAmount){
		this.chargedAmount = chargedAmount;
	}

	public double getChargedAmount(){
		return chargedAmount;
	}

	public void setCustomerCreatedAt(String customerCreatedAt){
		this.customerCreatedAt = customerCreatedAt;
	}

	public String getCustomerCreatedAt(){
		return customerCreatedAt;
	}

	public void setPaymentId(String paymentId){
		this.paymentId = paymentId;
	}

	public String getPaymentId(){
		return paymentId;
	}

	public void setCustomerPhone(String customerPhone){
		this.customerPhone = customerPhone;
	}

	public String getCustomerPhone(){
		return customerPhone;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setCustomerUpdatedAt(String customerUpdatedAt){
		this.customerUpdatedAt = customerUpdatedAt;
	}

	public String getCustomerUpdatedAt(){
		return customerUpdatedAt;
	}

	public void setTransactionCurrency(String transactionCurrency){
		this.transactionCurrency = transactionCurrency;
	}

	public String getTransactionCurrency(){
		return transactionCurrency;
	}

	public void setUpdatedAt(String updatedAt){
		this.updatedAt = updatedAt;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

	public void setDeviceFingerprint(String deviceFingerprint){
		this.deviceFingerprint = deviceFingerprint;
	}

	public String getDeviceFingerprint(){
		return deviceFingerprint;
	}

	public void setAppfee(double appfee){
		this.appfee = appfee;
	}

	public double getAppfee(){
		return appfee;
	}

	public void setTxRef(String txRef){
		this.txRef = txRef;
	}

	public String getTxRef(){
		return txRef;
	}

	public void setAmount(double amount){
		this.amount = amount;
	}

	public double getAmount(){
		return amount;
	}

	public void setCustomerEmail(String customerEmail){
		this.customerEmail = customerEmail;
	}

	public String getCustomerEmail(){
		return customerEmail;
	}

	public void setTransactionProcessor(String transactionProcessor){
		this.transactionProcessor = transactionProcessor;
	}

	public String getTransactionProcessor(){
		return transactionProcessor;
	}

	public void setMerchantbearsfee(int merchantbearsfee){
		this.merchantbearsfee = merchantbearsfee;
	}

	public int getMerchantbearsfee(){
		return merchantbearsfee;
	}

	public void setCustomerFullName(String customerFullName){
		this.customerFullName = customerFullName;
	}

	public String getCustomerFullName(){
		return customerFullName;
	}

	public void setIp(String ip){
		this.ip = ip;
	}

	public String getIp(){
		return ip;
	}

	public void setCustomerAccountId(int customerAccountId){
		this.customerAccountId = customerAccountId;
	}

	public int getCustomerAccountId(){
		return customerAccountId;
	}

	public void setRaveRef(String raveRef){
		this.raveRef = raveRef;
	}

	public String getRaveRef(){
		return raveRef;
	}

	public void setTransactionType(String transactionType){
		this.transactionType = transactionType;
	}

	public String getTransactionType(){
		return transactionType;
	}

	public void setCustomerDeletedAt(String customerDeletedAt){
		this.customerDeletedAt = customerDeletedAt;
	}

	public String getCustomerDeletedAt(){
		return customerDeletedAt;
	}

	public void setFlwMeta(FlwMeta flwMeta){
		this.flwMeta = flwMeta;
	}

	public FlwMeta getFlwMeta(){
		return flwMeta;
	}

	public void setDeletedAt(String deletedAt){
		this.deletedAt = deletedAt;
	}

	public String getDeletedAt(){
		return deletedAt;
	}

	public void setCustomerId(int customerId){
		this.customerId = customerId;
	}

	public int getCustomerId(){
		return customerId;
	}

	public void setSystemType(String systemType){
		this.systemType = systemType;
	}

	public String getSystemType(){
		return systemType;
	}

	public void setMeta(List<String> meta){
		this.meta = meta;
	}

	public List<String> getMeta(){
		return meta;
	}

	public void setNarration(String narration){
		this.narration = narration;
	}

	public String getNarration(){
		return narration;
	}

	public void setIsLive(int isLive){
		this.isLive = isLive;
	}

	public int getIsLive(){
		return isLive;
	}

	public void setCard(Card card){
		this.card = card;
	}

	public Card getCard(){
		return card;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	/**
	 * Every value is wrapped in quotes, numbers and nested objects included, so merchantfee 2.5
	 * prints as merchantfee = '2.5' and a missing card as card = 'null'. Labels use the JSON key
	 * names, not the Java field names, and Card and FlwMeta print through their own toString.
	 */
	@Override
 	public String toString(){
		return 
			"Data{" + 
			"payment_entity = '" + paymentEntity + '\'' + 
			",fraud_status = '" + fraudStatus + '\'' + 
			",charge_type = '" + chargeType + '\'' + 
			",merchantfee = '" + merchantfee + '\'' + 
			",flw_ref = '" + flwRef + '\'' + 
			",markupFee = '" + markupFee + '\'' + 
			",merchant_id = '" + merchantId + '\'' + 
			",order_ref = '" + orderRef + '\'' + 
			",chargeback_status = '" + chargebackStatus + '\'' + 
			",settlement_token = '" + settlementToken + '\'' + 
			",cycle = '" + cycle + '\'' + 
			",addon_id = '" + addonId + '\'' + 
			",createdAt = '" + createdAt + '\'' + 
			",customer.customertoken = '" + customerCustomertoken + '\'' + 
			",charged_amount = '" + chargedAmount + '\'' + 
			",customer.createdAt = '" + customerCreatedAt + '\'' + 
			",payment_id = '" + paymentId + '\'' + 
			",customer.phone = '" + customerPhone + '\'' + 
			",id = '" + id + '\'' + 
			",customer.updatedAt = '" + customerUpdatedAt + '\'' + 
			",transaction_currency = '" + transactionCurrency + '\'' + 
			",updatedAt = '" + updatedAt + '\'' + 
			",device_fingerprint = '" + deviceFingerprint + '\'' + 
			",appfee = '" + appfee + '\'' + 
			",tx_ref = '" + txRef + '\'' + 
			",amount = '" + amount + '\'' + 
			",customer.email = '" + customerEmail + '\'' + 
			",transaction_processor = '" + transactionProcessor + '\'' + 
			",merchantbearsfee = '" + merchantbearsfee + '\'' + 
			",customer.fullName = '" + customerFullName + '\'' + 
			",ip = '" + ip + '\'' + 
			",customer.AccountId = '" + customerAccountId + '\'' + 
			",rave_ref = '" + raveRef + '\'' + 
			",transaction_type = '" + transactionType + '\'' + 
			",customer.deletedAt = '" + customerDeletedAt + '\'' + 
			",flwMeta = '" + flwMeta + '\'' + 
			",deletedAt = '" + deletedAt + '\'' + 
			",customer.id = '" + customerId + '\'' + 
			",system_type = '" + systemType + '\'' + 
			",meta = '" + meta + '\'' + 
			",narration = '" + narration + '\'' + 
			",is_live = '" + isLive + '\'' + 
			",card = '" + card + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
