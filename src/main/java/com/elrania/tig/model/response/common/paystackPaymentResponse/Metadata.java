/*
 * Holds the metadata block of a payment: the two names and a list of CustomFieldsItem entries that
 * Gson builds from JSON.
 */
package com.elrania.tig.model.response.common.paystackPaymentResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Metadata{

	/**
	 * The JSON keys are capitalised Firstname and Lastname, and Gson matches names exactly, so
	 * lowercase keys would leave these fields null.
	 */
	@SerializedName("Firstname")
	private String firstname;

	@SerializedName("custom_fields")
	private List<CustomFieldsItem> customFields;

	@SerializedName("Lastname")
	private String lastname;

	public String getFirstname(){
		return firstname;
	}

	public List<CustomFieldsItem> getCustomFields(){
		return customFields;
	}

	public String getLastname(){
		return lastname;
	}

	@Override
 	public String toString(){
		return 
			"Metadata{" + 
			"firstname = '" + firstname + '\'' + 
			",custom_fields = '" + customFields + '\'' + 
			",lastname = '" + lastname + '\'' + 
			"}";
		}
}
