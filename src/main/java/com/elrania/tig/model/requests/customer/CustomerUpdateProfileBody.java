/*
 * Gson writes the four constructor arguments under the keys named in the annotations. There are no
 * getters or setters, so only the constructor sets the values.
 */
package com.elrania.tig.model.requests.customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for a customer profile update.
 */
public class CustomerUpdateProfileBody{

	@Expose
	@SerializedName("email")
	private String email;

	@Expose
	@SerializedName("firstName")
	private String firstName;

	@Expose
	@SerializedName("lastName")
	private String lastName;

	@Expose
	@SerializedName("mobileNo")
	private String mobileNo;

	/**
	 * Stores the arguments unchecked. A default Gson omits null fields, so a null argument drops
	 * that key from the JSON.
	 */
	public CustomerUpdateProfileBody(String aEmail, String aFirstName, String aLastName, String aMobileNo){
		email = aEmail;
		firstName = aFirstName;
		lastName = aLastName;
		mobileNo = aMobileNo;
	}

	@Override
	public String toString(){
		return "CustomerUpdateProfileBody{" +
				"email = '" + email + '\'' +
				",firstName = '" + firstName + '\'' +
				",lastName = '" + lastName + '\'' +
				",mobileNo = '" + mobileNo + '\'' +
				"}";
	}
}
