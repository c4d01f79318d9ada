/*
 * Holds the authorization block nested inside a payment record. Gson fills it from JSON, and the
 * @SerializedName annotations map the snake_case keys onto camelCase fields. Callers can only read
 * it, since there are no setters, so every value comes from deserialization. Data.getCardLast4
 * reads last4 from here when the payment channel is card.
 */
package com.elrania.tig.model.response.common.paystackPaymentResponse;

import com.google.gson.annotations.SerializedName;

public class Authorization{

	@SerializedName("last4")
	private String last4;

	@SerializedName("signature")
	private String signature;

	@SerializedName("bin")
	private String bin;

	@SerializedName("channel")
	private String channel;

	/**
	 * Expiry month and year stay as the strings the JSON supplies; nothing here parses them or
	 * checks their range.
	 */
	@SerializedName("exp_month")
	private String expMonth;

	@SerializedName("exp_year")
	private String expYear;

	@SerializedName("card_type")
	private String cardType;

	/**
	 * A primitive, so it reads false when the key is missing rather than null.
	 */
	@SerializedName("reusable")
	private boolean reusable;

	/**
	 * Typed Object, so Gson keeps whatever JSON arrives in its generic form (a map, list, number,
	 * string, boolean or null), and callers must check the type before use; the same holds for
	 * accountName and receiverBankAccountNumber.
	 */
	@SerializedName("receiver_bank")
	private Object receiverBank;

	@SerializedName("country_code")
	private String countryCode;

	@SerializedName("bank")
	private String bank;

	@SerializedName("authorization_code")
	private String authorizationCode;

	@SerializedName("account_name")
	private Object accountName;

	@SerializedName("receiver_bank_account_number")
	private Object receiverBankAccountNumber;

	@SerializedName("brand")
	private String brand;

	public String getLast4(){
		return last4;
	}

	public String getSignature(){
		return signature;
	}

	public String getBin(){
		return bin;
	}

	public String getChannel(){
		return channel;
	}

	public String getExpMonth(){
		return expMonth;
	}

	public String getExpYear(){
		return expYear;
	}

	public String getCardType(){
		return cardType;
	}

	public boolean isReusable(){
		return reusable;
	}

	public Object getReceiverBank(){
		return receiverBank;
	}

	public String getCountryCode(){
		return countryCode;
	}

	public String getBank(){
		return bank;
	}

	public String getAuthorizationCode(){
		return authorizationCode;
	}

	public Object getAccountName(){
		return accountName;
	}

	public Object getReceiverBankAccountNumber(){
		return receiverBankAccountNumber;
	}

	public String getBrand(){
		return brand;
	}

	/**
	 * Every value is wrapped in single quotes, including the boolean and the Object fields, and a
	 * null field prints as 'null', so the output cannot tell a missing value from the text null.
	 */
	@Override
 	public String toString(){
		return 
			"Authorization{" +
			"last4 = '" + last4 + '\'' + 
			",signature = '" + signature + '\'' + 
			",bin = '" + bin + '\'' + 
			",channel = '" + channel + '\'' + 
			",exp_month = '" + expMonth + '\'' + 
			",exp_year = '" + expYear + '\'' + 
			",card_type = '" + cardType + '\'' + 
			",reusable = '" + reusable + '\'' + 
			",receiver_bank = '" + receiverBank + '\'' + 
			",country_code = '" + countryCode + '\'' + 
			",bank = '" + bank + '\'' + 
			",authorization_code = '" + authorizationCode + '\'' + 
			",account_name = '" + accountName + '\'' + 
			",receiver_bank_account_number = '" + receiverBankAccountNumber + '\'' + 
			",brand = '" + brand + '\'' + 
			"}";
		}
}
