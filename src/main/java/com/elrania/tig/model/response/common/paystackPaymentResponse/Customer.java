/*
 * Holds the customer block of a payment record as Gson reads it from JSON, with getters only.
 * Metadata, phone and the name fields are typed Object, so whatever JSON type arrives is kept in
 * Gson's generic form (a map, list, string, number or null), and callers must check the type
 * before use.
 */
package com.elrania.tig.model.response.common.paystackPaymentResponse;

import com.google.gson.annotations.SerializedName;

public class Customer {

	@SerializedName("metadata")
	private Object metadata;

	@SerializedName("risk_action")
	private String riskAction;

	@SerializedName("phone")
	private Object phone;

	@SerializedName("last_name")
	private Object lastName;

	/**
	 * A primitive int, so a missing id reads as 0, not null, and cannot be told apart from a real
	 * zero.
	 */
	@SerializedName("id")
	private int id;

	@SerializedName("international_format_phone")
	private Object internationalFormatPhone;

	@SerializedName("first_name")
	private Object firstName;

	@SerializedName("customer_code")
	private String customerCode;

	@SerializedName("email")
	private String email;

	public Object getMetadata(){
		return metadata;
	}

	public String getRiskAction(){
		return riskAction;
	}

	public Object getPhone(){
		return phone;
	}

	public Object getLastName(){
		return lastName;
	}

	public int getId(){
		return id;
	}

	public Object getInternationalFormatPhone(){
		return internationalFormatPhone;
	}

	public Object getFirstName(){
		return firstName;
	}

	public String getCustomerCode(){
		return customerCode;
	}

	public String getEmail(){
		return email;
	}

	@Override
	public String toString(){
		return 
				"Customer{" +
						"metadata = '" + metadata + '\'' +
						",risk_action = '" + riskAction + '\'' +
						",phone = '" + phone + '\'' +
						",last_name = '" + lastName + '\'' +
						",id = '" + id + '\'' +
						",international_format_phone = '" + internationalFormatPhone + '\'' +
						",first_name = '" + firstName + '\'' +
						",customer_code = '" + customerCode + '\'' +
						",email = '" + email + '\'' +
						"}";
	}
}
